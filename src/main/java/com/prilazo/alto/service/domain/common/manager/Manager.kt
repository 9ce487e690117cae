package com.prilazo.alto.service.domain.common.manager

/**
 * Marker type of the app's managers.
 */
interface Manager
