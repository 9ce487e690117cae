/*
 * Core action called like a suspending function that returns T, with Koin component access.
 */
package com.prilazo.alto.service.core.root

import org.koin.core.component.KoinComponent

interface CoreAction<T> : KoinComponent {

    suspend operator fun invoke(): T
}
