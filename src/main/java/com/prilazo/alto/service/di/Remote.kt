/*
 * Registers Koin factories for two protocol interfaces. Each service comes from NetworkFactory,
 * which gets a configuration and an InterceptorFactory built from that same configuration and the
 * user agent provider.
 */
package com.prilazo.alto.service.di

import com.prilazo.alto.service.component.remote.UserAgentProvider
import com.prilazo.alto.service.component.remote.configuration.Configuration
import com.prilazo.alto.service.component.remote.configuration.InterceptorFactory
import com.prilazo.alto.service.component.remote.configuration.NetworkFactory
import com.prilazo.alto.service.data.remote.protocol.AltoProtocol
import com.prilazo.alto.service.data.remote.protocol.RetrofitProtocol
import org.koin.core.module.Module
import org.koin.dsl.module

val remote: Module = module {
    // AltoProtocol uses the authorized configuration. As a factory, it builds a new service on
    // every injection.
    factory<AltoProtocol> {
        NetworkFactory.createService(
            AltoProtocol::class.java,
            get<Configuration.AuthorizedConfiguration>(),
            InterceptorFactory(
                get<Configuration.AuthorizedConfiguration>(),
                get<UserAgentProvider>(),
            ),
        )
    }

    // Same as above, but with the default configuration instead of the authorized one.
    factory<RetrofitProtocol> {
        NetworkFactory.createService(
            RetrofitProtocol::class.java,
            get<Configuration.DefaultConfiguration>(),
            InterceptorFactory(
                get<Configuration.DefaultConfiguration>(),
                get<UserAgentProvider>(),
            ),
        )
    }
}
