/*
 * Supplies the main service base URL from device settings. It uses DEFAULT_URL when the stored
 * value is empty or the text "-1".
 */
package com.prilazo.alto.service.component.remote.url

import com.prilazo.alto.service.data.local.source.settings.DeviceLocalSource

class BaseUrlProvider(private val device: DeviceLocalSource) : UrlProvider {
    override val baseUrl: String
        get() = device.baseURL.let {
            if (it.isEmpty() || it == "-1") {
                UrlProvider.DEFAULT_URL
            } else { it }
        }
}
