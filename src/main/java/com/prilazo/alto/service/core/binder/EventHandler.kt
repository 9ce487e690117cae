/*
 * Runs on the main looper and passes each message's Bundle payload to an EventListener; messages
 * whose obj is not a Bundle are ignored.
 */
package com.prilazo.alto.service.core.binder

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

class EventHandler(private val eventListener: EventListener) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        (msg.obj as? Bundle)?.let {
            eventListener.onMessageReceive(it)
        }
    }
}
