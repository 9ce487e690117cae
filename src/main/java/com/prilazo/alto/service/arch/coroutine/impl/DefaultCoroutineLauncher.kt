/*
 * Launches coroutines in the given scope and attaches one shared exception handler to every
 * launch. Uncaught failures go to handleFailure wrapped as Failure.CoroutineException, or are
 * logged at error level when no callback is given. The supervisor flag picks whether the block
 * runs inside supervisorScope or directly in the launched coroutine.
 */
package com.prilazo.alto.service.arch.coroutine.impl

import com.prilazo.alto.service.arch.coroutine.CoroutineLauncher
import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.arch.logger.Logger
import com.prilazo.alto.service.component.logger.LoggerFactory
import com.prilazo.alto.service.domain.common.entities.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class DefaultCoroutineLauncher constructor(private val scope: CoroutineScope, handleFailure: ((Failure) -> Unit)? = null): CoroutineLauncher {
    /**
     * Resolved on first use, which only happens when an error arrives and handleFailure is null.
     */
    private val logger: Logger by lazy {
        LoggerFactory.getLogger()
    }

    // Hands uncaught coroutine errors to handleFailure, or logs them when no handler is given
    private val errorHandler : CoroutineExceptionHandler by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler{
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (handleFailure != null) {
                    handleFailure.invoke(Failure.CoroutineException(exception))
                } else logger.log(Level.Error, throwable = exception)
            }
        }
    }

    override fun launch(supervisor: Boolean, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(errorHandler) {
            // Children launched in block inherit errorHandler from this context, so under
            // supervisorScope each failing child reaches it separately while its siblings keep
            // running.
            if (supervisor) supervisorScope(block)
            else block()
        }
    }
}
