/*
 * Supplies firmware data by two paths. One sends the requested version and model, with the device
 * id from the device store, to the remote API. The other reads the firmware version and device
 * from system properties. Each path wraps its result in an Outcome and passes it through
 * Outcomes.map with its own lazily built mapper.
 */
package app.firmware.data

import app.firmware.device.RemoteFirmwareSource
import app.firmware.entities.FirmwareInformationData
import app.firmware.local.LocalFirmwareSource
import app.firmware.mapper.FirmwareDataMapper
import app.firmware.mapper.FirmwareEntityMapper
import app.firmware.params.FirmwareParams
import app.firmware.remote.FirmwareRemoteSource
import app.result.ErrorOutcome
import app.result.ExceptionFailure
import app.result.Outcome
import app.result.Outcomes
import app.result.SuccessOutcome
import network.fota.FirmwareRequest

class FirmwareRepository(
    val api: FirmwareRemoteSource,
    val localSource: LocalFirmwareSource,
    val remoteSource: RemoteFirmwareSource
) {
    val firmwareMapper by lazy { FirmwareEntityMapper() }
    val localMapper by lazy { FirmwareDataMapper() }

    suspend operator fun invoke(params: FirmwareParams): Outcome {
        val version = params.version
        // Failures from loading the device data or from the remote fetch are not caught here, so
        // they reach the caller as exceptions.
        val data = remoteSource.deviceStore.load()
        val request = FirmwareRequest(version, params.model, data.deviceId)
        val response = api.fetchFirmware(request)
        return Outcomes.map(response, firmwareMapper::map)
    }

    suspend operator fun invoke(): Outcome {
        // firmware details are read from the device's system properties
        val result: Outcome = try {
            val systemInfo = localSource.dataSource.systemInfo
            SuccessOutcome(
                FirmwareInformationData(
                    systemInfo.properties.read("ro.fota.version"),
                    systemInfo.properties.read("ro.fota.device")
                )
            )
        } catch (e: Exception) {
            // Any Exception from reading the properties becomes an error outcome, and that outcome
            // still goes through the mapping step below.
            ErrorOutcome(ExceptionFailure(e))
        }
        return Outcomes.map(result, localMapper::map)
    }
}
