/*
 * Koin qualifiers that tell apart the default and Retrofit download file manager bindings.
 */
package com.prilazo.alto.service.di

import org.koin.core.qualifier.named

object DependencyName {
    val defaultDownloadFileManager = named("default_download_file_manager")
    val retrofitDownloadFileManager = named("retrofit_download_file_manager")
}
