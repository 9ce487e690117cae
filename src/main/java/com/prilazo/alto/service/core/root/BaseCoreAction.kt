/*
 * Base for core actions: uses the IO dispatcher unless overridden, exposes the process Runtime
 * lazily, and reports unavailable by default.
 */
package com.prilazo.alto.service.core.root

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class BaseCoreAction<T> : CoreAction<T> {

    protected open val dispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }
    protected val runtime: Runtime by lazy { Runtime.getRuntime() }

    open fun isAvailable() = false
}
