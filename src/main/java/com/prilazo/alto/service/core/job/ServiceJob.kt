/*
 * Contract for a job that runs ServiceActions and reports whether it is loading.
 */
package com.prilazo.alto.service.core.job

import com.prilazo.alto.service.actions.ServiceAction

interface ServiceJob {

    var isLoading: Boolean

    fun action(action: ServiceAction)
}
