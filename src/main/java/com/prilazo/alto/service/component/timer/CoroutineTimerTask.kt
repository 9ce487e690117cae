/*
 * Runs a suspend action once or repeatedly in a coroutine after an initial delay. It is created
 * only through start, which builds the task and launches it at once. The job checks keepRunning
 * before each run, so shutdown stops further runs once the current wait ends, while stopWorker
 * also cancels the job. A failure in the action is logged as a warning and does not end the loop.
 */
package com.prilazo.alto.service.component.timer

import com.prilazo.alto.service.arch.coroutine.CoroutineLauncher
import com.prilazo.alto.service.arch.coroutine.impl.DefaultCoroutineLauncher
import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.arch.logger.Logger
import com.prilazo.alto.service.component.logger.LoggerFactory
import com.prilazo.alto.service.component.logger.configuration.AndroidLoggerConfiguration
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class CoroutineTimerTask private constructor(
    private val delay: Duration = Duration.ZERO,
    private val repeat: Duration? = null,
    private val launcher: CoroutineLauncher = DefaultCoroutineLauncher(GlobalScope),
    action: suspend () -> Unit
) : TimerTask {

    private var job: Job? = null

    companion object {
        fun start(
            delay: Duration = Duration.ZERO,
            repeat: Duration?= null,
            launcher: CoroutineLauncher = DefaultCoroutineLauncher(GlobalScope),
            action: suspend () -> Unit
        ): CoroutineTimerTask {

            return CoroutineTimerTask(
                delay = delay,
                repeat = repeat,
                launcher = launcher,
                action = action
            ).apply { startWorker() }
        }
    }

    internal val logger: Logger = LoggerFactory.getLogger(AndroidLoggerConfiguration(this))
    override fun startWorker() {

        // A repeating task runs the action and then waits, so the period is action time plus
        // repeat. For example, delay 5s and repeat 10s with a 1s action runs at 5s, 16s and 27s.
        job = launcher.launch {
            delay(delay)
            if (repeat == null) {
                if (keepRunning.get()) tryAction()
            } else while (keepRunning.get()) {
                tryAction()
                delay(repeat)
            }
        }
    }

    /**
     * Declared after startWorker, but it is set in the constructor, so it is already true when
     * start calls startWorker.
     */
    private val keepRunning = AtomicBoolean(true)

    // Runs the action and logs any failure instead of propagating it.
    private val tryAction: suspend () -> Unit = {
        try {
            action()
        } catch (t: Throwable) {
            logger.log(level = Level.Warning, message = "timer action failed: $action", throwable = t)
        }
    }

    fun shutdown() = keepRunning.set(false)

    /**
     * Clears the flag and cancels the job, so a pending delay ends now instead of after the
     * current wait.
     */
    override fun stopWorker() {
        shutdown()
        job?.cancel("cancel() called")
    }
}
