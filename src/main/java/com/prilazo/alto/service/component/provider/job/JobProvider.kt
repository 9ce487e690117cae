/*
 * Contract for any source that supplies the list of service jobs.
 */
package com.prilazo.alto.service.component.provider.job

import com.prilazo.alto.service.core.job.ServiceJob

interface JobProvider {
    val jobs: List<ServiceJob>
}
