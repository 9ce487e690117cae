/*
 * Contract for reading the device settings as one entity.
 */
package com.prilazo.alto.service.data.local.entities.device.dao

import com.prilazo.alto.service.data.local.entities.device.SharedDeviceEntity

interface DeviceDao {

  fun select(): SharedDeviceEntity
}
