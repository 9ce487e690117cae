package com.prilazo.alto.service.domain.component.worker

abstract class BaseTimerWorker : Worker {

    abstract var interval: Long
    abstract var previousInterval: Long

    abstract val minInterval: Long

    abstract val job: WorkerJob<Any>

    suspend fun execute() {
        job.execute() // runs only the job; no delay is managed here
    }

    /**
     * Negative values are below 15 too, so they also become minInterval.
     */
    fun setInterval(seconds: Long?) {
        // null or 0 keeps the current interval, values below 15 fall back to the minimum
        this.interval = seconds
            ?.let {
                if (it != 0L) {
                    if (it < 15L) minInterval
                    else it
                } else this.interval
            }
            ?: this.interval

        // Restarting only on a change keeps a repeated value from resetting the timer, e.g.
        // setting 30 twice starts the worker once.
        if (previousInterval != this.interval) {
            previousInterval = this.interval
            startWorker()
        }
    }
}
