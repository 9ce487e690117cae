/*
 * Base for service jobs that run their work as coroutines on the IO dispatcher under one shared
 * supervisor job. Subclasses call launch, which hands the block to a launcher built on first use.
 * That launcher is given handleFailure as its callback, so any failure it reports is logged and
 * clears isLoading.
 */
package com.prilazo.alto.service.core.job

import com.prilazo.alto.service.arch.coroutine.CoroutineLauncher
import com.prilazo.alto.service.arch.coroutine.impl.DefaultCoroutineLauncher
import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.arch.logger.Logger
import com.prilazo.alto.service.component.logger.LoggerFactory
import com.prilazo.alto.service.component.logger.configuration.AndroidLoggerConfiguration
import com.prilazo.alto.service.domain.common.entities.Failure
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class CoroutineServiceJob : ServiceJob, CoroutineScope {

    // A supervisor, so one failed action leaves the job able to take the next.
    private var job: CompletableJob = SupervisorJob()

    protected val logger: Logger by lazy {
        LoggerFactory.getLogger(AndroidLoggerConfiguration(this))
    }

    protected val launcher: CoroutineLauncher by lazy {
        DefaultCoroutineLauncher(this, ::handleFailure)
    }

    /**
     * Evaluated on each access, so every coroutine started from this scope runs on the IO
     * dispatcher as a child of the same supervisor job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override var isLoading: Boolean = false

    /**
     * Logs the throwable for the three failure types that carry one (a Common failure may have
     * none). It then always logs the failure text and clears isLoading.
     */
    open fun handleFailure(failure: Failure) {
        when (failure) {
            is Failure.Common -> failure.throwable?.let { logError(it) }
            is Failure.CoroutineException -> logError(failure.throwable)
            is Failure.DataSourceException -> logError(failure.throwable)
            else -> {}
        }
        logger.log(message = failure.toString())
        isLoading = false
    }

    private fun logError(throwable: Throwable) {
        logger.log(
            level = Level.Error,
            message = throwable.message,
            throwable = throwable
        )
    }

    protected fun launch(
        supervisor: Boolean = true,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launcher.launch(supervisor, block)
}
