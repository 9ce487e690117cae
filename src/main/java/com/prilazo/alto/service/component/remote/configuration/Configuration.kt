/*
 * Holds the settings a remote client is built from: a URL provider, a timeout, and flags for
 * logging, authorization and host rewriting. The private constructor limits subclasses to the two
 * nested ones.
 */
package com.prilazo.alto.service.component.remote.configuration

import com.prilazo.alto.service.BuildConfig
import com.prilazo.alto.service.component.remote.token.TokenValidator
import com.prilazo.alto.service.component.remote.url.UrlProviders

abstract class Configuration private constructor() {

    abstract val serverUrlProvider: UrlProviders
    open val timeout: Long = 5000
    open val withLogs: Boolean = BuildConfig.DEBUG
    open val withAuth: Boolean = false
    open val handleUrl: Boolean = false

    class DefaultConfiguration(override val serverUrlProvider: UrlProviders) : Configuration() {
        /**
         * Overrides the debug-build default, so this variant never logs.
         */
        override val withLogs: Boolean = false
    }

    class AuthorizedConfiguration(
        override val serverUrlProvider: UrlProviders,
        val tokenValidator: TokenValidator
    ) : Configuration() {
        /**
         * Both flags are true only in this variant, and only it carries the token source that
         * TokenInterceptor reads.
         */
        override val withAuth: Boolean = true
        override val handleUrl: Boolean = true
    }
}
