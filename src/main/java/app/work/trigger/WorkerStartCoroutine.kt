package app.work.trigger

import F0.m_2
import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerStartCoroutine(val future: m_2, val worker: CoroutineWorker) {
    /**
     * Every call throws IllegalStateException before j is ever reached.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // the worker supplies no foreground information, so the future is never completed here
        future.q.j(throw IllegalStateException("Not implemented"))
    }
}
