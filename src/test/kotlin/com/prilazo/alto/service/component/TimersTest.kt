/*
 * Checks two timer pieces: how BaseTimerWorker.setInterval stores an interval and when it restarts
 * the worker, and how CoroutineTimerTask runs a block once after a delay or repeatedly until
 * stopWorker. The first test counts restarts through a subclass whose startWorker only increments
 * a counter. The second runs real coroutines on Dispatchers.IO and waits with Thread.sleep, so its
 * counts depend on wall-clock timing.
 */
package com.prilazo.alto.service.component

import com.prilazo.alto.service.arch.coroutine.impl.DefaultCoroutineLauncher
import com.prilazo.alto.service.component.timer.CoroutineTimerTask
import com.prilazo.alto.service.domain.common.entities.OperationStatus
import com.prilazo.alto.service.domain.component.worker.BaseTimerWorker
import com.prilazo.alto.service.domain.component.worker.WorkerJob
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimersTest {
    /**
     * Its job always succeeds and stopWorker does nothing, so starts counts only the calls to
     * startWorker, which here come only from setInterval.
     */
    private class CountingWorker : BaseTimerWorker() {
        var starts = 0
        override var interval = 30L
        override var previousInterval = 30L
        override val minInterval = 15L
        override val job = object : WorkerJob<OperationStatus> {
            override suspend fun execute() = OperationStatus.SUCCESS
        }
        override fun startWorker() {
            starts++
        }
        override fun stopWorker() = Unit
    }

    @Test
    fun setIntervalKeepsNullAndZeroRaisesToTheMinimumAndRestartsOnlyOnAChange() {
        val worker = CountingWorker()
        // Null and 0 leave the interval at 30, and 30 equals the current value, so none of these
        // three calls restarts the worker and starts stays 0.
        worker.setInterval(null)
        worker.setInterval(0)
        worker.setInterval(30)
        assertEquals(30L to 0, worker.interval to worker.starts)
        // 5 is below minInterval 15, so it is raised to 15; that differs from 30, so there is one
        // restart.
        worker.setInterval(5)
        assertEquals(15L to 1, worker.interval to worker.starts)
        // A negative value leaves the interval at 15 and does not restart the worker.
        worker.setInterval(-3)
        assertEquals(15L to 1, worker.interval to worker.starts)
        worker.setInterval(60)
        // The second call with the same 60 makes no restart, so starts only moves from 1 to 2.
        worker.setInterval(60)
        assertEquals(60L to 2, worker.interval to worker.starts)
    }

    @Test
    fun aTimerRunsOnceWithoutRepeatAndRepeatsUntilStopped() {
        // Timer blocks run on IO threads, so the counters are AtomicInteger to be read safely from
        // the test thread.
        val launcher = DefaultCoroutineLauncher(CoroutineScope(Dispatchers.IO))
        val once = AtomicInteger()
        CoroutineTimerTask.start(delay = 10.milliseconds, launcher = launcher) { once.incrementAndGet() }
        val repeated = AtomicInteger()
        val timer = CoroutineTimerTask.start(repeat = 10.milliseconds, launcher = launcher) { repeated.incrementAndGet() }
        // With a 10 ms period, 300 ms gives room for many runs; the assertion asks for only 3 to
        // leave slack on a slow host.
        Thread.sleep(300)
        timer.stopWorker()
        // Reading the count at stop and again 100 ms later checks that no run happens after
        // stopWorker.
        val atStop = repeated.get()
        Thread.sleep(100)
        // The timer started with only a delay runs its block exactly once, even across the whole
        // 400 ms wait.
        assertEquals(1, once.get())
        assertTrue("repeated $atStop times", atStop >= 3)
        assertEquals(atStop, repeated.get())
    }
}
