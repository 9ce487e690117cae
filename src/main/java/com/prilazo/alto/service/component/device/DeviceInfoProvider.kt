package com.prilazo.alto.service.component.device

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build

/**
 * Contains common information about the device
 */
class DeviceInfoProvider(
    private val context: Context,
) : DeviceInfo {

    /**
     * The manufacturer of the device
     */
    override val manufacturer: String = Build.MANUFACTURER

    /**
     * The end-user-visible name for the end product
     */
    override val model: String = Build.MODEL

    /**
     * The user-visible version string
     */
    override val systemVersion: String = Build.VERSION.RELEASE

    /**
     * The name of the industrial design
     */
    override val device: String = Build.DEVICE

    /**
     * true if the device is TV, false otherwise
     */
    override val isTV: Boolean
        get() = (modeManager?.currentModeType ?: Configuration.UI_MODE_TYPE_UNDEFINED) ==
                Configuration.UI_MODE_TYPE_TELEVISION ||
                !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

    /**
     * TV_ or Tablet_ + DEVICE
     */
    override val deviceType: String
        get() = _deviceType
    private var _deviceType = ""

    /**
     * Must stay declared before init: init reads isTV, which would see a null modeManager
     * otherwise.
     */
    private val modeManager: UiModeManager? =
        context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager

    init {
        // A device without a touchscreen counts as TV even outside television UI mode.
        val type = if (isTV) DEVICE_TV_TYPE else DEVICE_TABLET_TYPE
        // Computed once here, unlike isTV, so later mode changes do not update it.
        _deviceType = type + device
    }

    companion object {
        private const val DEVICE_TV_TYPE = "TV_"
        private const val DEVICE_TABLET_TYPE = "Tablet_"
    }
}
