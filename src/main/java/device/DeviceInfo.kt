/*
 * Exposes build details of the running device and decides, once at construction, whether it
 * supports remote access, using the UI mode and touchscreen feature of the given context.
 */
package device

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager.FEATURE_TOUCHSCREEN
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
import android.os.Build
import provider.DeviceInfoProvider

class DeviceInfo(context: Context) : DeviceInfoProvider {

    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    val release: String = Build.VERSION.RELEASE
    val buildCode: Int = 202
    override val libraryVersion: String = "2.0.7"

    /**
     * True in TV mode or on any device without a touchscreen; a touch tablet in normal mode yields
     * false.
     */
    override val remoteAccessCapable: Boolean = isAndroidTV(context) || !hasTouchscreen(context)

    private fun isAndroidTV(context: Context): Boolean {
        return (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == UI_MODE_TYPE_TELEVISION
    }

    private fun hasTouchscreen(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(FEATURE_TOUCHSCREEN)
    }
}
