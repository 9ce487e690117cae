package com.prilazo.alto.service.data.mapper

import android.util.Patterns
import com.prilazo.alto.service.domain.common.converter.Mapper
import java.net.URL

internal class URLMapper : Mapper<String, String>() {
    /**
     * Text not matching Patterns.WEB_URL passes through unchanged.
     */
    override fun map(from: String): String =
        if (isValidUrl(from)) getWebsiteLink(from) else from

    private fun getWebsiteLink(url: String): String =
        if (isContainProtocol(url) || url.isBlank()) url else getUrlWithProtocol(url)

    private fun isContainProtocol(url: String): Boolean =
        try {
            URL(url)
            true
        } catch (_: Exception) {
            false
        }

    private fun getUrlWithProtocol(url: String) = PROTOCOL_WEBSITE + url

    private fun isValidUrl(url: String): Boolean =
        Patterns.WEB_URL.matcher(url).matches()

    companion object {
        private const val PROTOCOL_WEBSITE = "https://"
    }
}
