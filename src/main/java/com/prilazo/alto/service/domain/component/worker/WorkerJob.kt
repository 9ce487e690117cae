/*
 * Suspending unit of work; the out variance lets WorkerJob<Int> serve where WorkerJob<Any> is
 * expected.
 */
package com.prilazo.alto.service.domain.component.worker

interface WorkerJob<out Result> {
    suspend fun execute(): Result
}
