/*
 * Builds one flat list from three single modules plus three module lists.
 */
package com.prilazo.alto.service.di

val appModule = listOf(
    remote,
    repositories,
    storage,
) + useCases + source + tools
