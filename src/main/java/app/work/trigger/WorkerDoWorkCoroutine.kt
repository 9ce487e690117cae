/*
 * Runs worker.f once and hands its result to worker.v.j. Any Throwable, cancellation included,
 * goes to worker.v.k instead.
 */
package app.work.trigger

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerDoWorkCoroutine(val worker: CoroutineWorker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = worker.f()
            worker.v.j(result)
        } catch (e: Throwable) {
            worker.v.k(e)
        }
    }
}
