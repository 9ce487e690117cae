/*
 * Exposes one CoroutineLauncher to any component that implements it.
 */
package com.prilazo.alto.service.arch.provider

import com.prilazo.alto.service.arch.coroutine.CoroutineLauncher

/**
 * Coroutine launcher provider
 */
interface CoroutineProvider {
    val launcher: CoroutineLauncher
}
