package com.prilazo.alto.service.domain.common.repository

/**
 * Marker type of the app's repositories.
 */
interface Repository
