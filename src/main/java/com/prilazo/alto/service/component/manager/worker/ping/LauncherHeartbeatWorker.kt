/*
 * Runs HeartbeatJob on a repeating coroutine timer so the heartbeat service is started at a fixed
 * period. The worker is its own coroutine scope on the IO dispatcher, and the lazily built
 * launcher hands that scope to the timer task. stopWorker halts the timer and clears it, so a
 * later startWorker builds a fresh one.
 */
package com.prilazo.alto.service.component.manager.worker.ping

import android.content.Context

import com.prilazo.alto.service.arch.coroutine.CoroutineLauncher
import com.prilazo.alto.service.arch.coroutine.impl.DefaultCoroutineLauncher
import com.prilazo.alto.service.component.timer.CoroutineTimerTask
import com.prilazo.alto.service.component.timer.TimerTask
import com.prilazo.alto.service.domain.common.entities.OperationStatus
import com.prilazo.alto.service.domain.component.worker.BaseTimerWorker
import com.prilazo.alto.service.domain.component.worker.WorkerJob

import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class LauncherHeartbeatWorker(
    private val context: Context
): BaseTimerWorker(), CoroutineScope {

    companion object {
        const val MIN_INTERVAL = 15L // 15 seconds
        const val INTERVAL = 15L // 15 seconds
    }

    private var timer: TimerTask? = null

    /**
     * Created on first access and reused for every tick.
     */
    override val job: WorkerJob<OperationStatus> by lazy {
        HeartbeatJob(context)
    }
    override val minInterval: Long = MIN_INTERVAL
    /**
     * Read only inside startWorker, so a changed value takes effect on the next start.
     */
    override var interval: Long = INTERVAL
    override var previousInterval: Long = interval
    private var coroutineJob: CompletableJob = Job()

    val launcher: CoroutineLauncher by lazy {
        DefaultCoroutineLauncher(this, null)
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineJob + Dispatchers.IO

    /**
     * Stops any running timer first, so repeated starts never leave two timers ticking; with
     * interval 15 the first run comes after 15 seconds, then every 15 seconds.
     */
    override fun startWorker() {
        stopWorker()
        timer = CoroutineTimerTask.start(
            delay = interval.toDuration(DurationUnit.SECONDS),
            repeat = interval.toDuration(DurationUnit.SECONDS),
            launcher = launcher,
            action = this::execute
        )
    }

    override fun stopWorker() {
        timer?.stopWorker()
        timer = null
    }

}
