/*
 * Callback that receives the Bundle payloads EventHandler forwards.
 */
package com.prilazo.alto.service.core.binder

import android.os.Bundle

interface EventListener {
    fun onMessageReceive(bundle: Bundle)
}
