package com.prilazo.alto.service

import com.prilazo.alto.service.component.device.DeviceInfo

/** The device facts that requests tell the server, for tests that build a network client. */
object BoxInfo : DeviceInfo {
    override val manufacturer = "Maker"
    override val model = "Box 4"
    override val systemVersion = "9"
    override val isTV = true
    override val deviceType = "TV_box"
    override val device = "box"
}
