/*
 * Contract with paired calls that start and stop a worker.
 */
package com.prilazo.alto.service.domain.component.worker

interface Worker {
    fun startWorker()
    fun stopWorker()
}
