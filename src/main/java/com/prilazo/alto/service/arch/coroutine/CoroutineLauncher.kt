/*
 * Starts a suspending block and returns its Job; supervisor defaults to true.
 */
package com.prilazo.alto.service.arch.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface CoroutineLauncher {
    fun launch(supervisor: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job
}
