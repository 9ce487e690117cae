/*
 * Exposes the constructor's jobs, in order, as a list copied once on first access and reused
 * afterwards.
 */
package com.prilazo.alto.service.component.provider.job

import com.prilazo.alto.service.core.job.ServiceJob

class ImplJobProvider (
    vararg val job: ServiceJob
): JobProvider {

    private val jobList: List<ServiceJob> by lazy {
        job.toList()
    }
    override val jobs: List<ServiceJob>
        get() = jobList
}
