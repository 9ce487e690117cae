package com.prilazo.alto.service.component.device

/**
 * Contains common information about the device
 */
interface DeviceInfo {
    val manufacturer: String
    val model: String
    val systemVersion: String
    val isTV: Boolean
    /**
     * Kind prefix plus device name, for example TV_ followed by the device value.
     */
    val deviceType: String
    val device: String
}
