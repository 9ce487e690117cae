/*
 * Detects how the current Wi-Fi connection gets its IP address by matching its network id to a
 * configured network and mapping that assignment through fromAssignment.
 */
package network

import android.content.Context
import android.net.wifi.WifiManager

class WifiIpSource : IpSource() {

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    override fun detect(context: Context): IpAssignmentMode {
        return try {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val currentWifiNetwork = wifiManager.connectionInfo
            val wifiConfig = wifiManager.configuredNetworks.firstOrNull { it.networkId == currentWifiNetwork.networkId }
                ?: throw Exception()
            val wifiIpAssignment = wifiConfig.ipConfiguration.ipAssignment
            fromAssignment(wifiIpAssignment)
        } catch (exception: Exception) {
            IpAssignmentMode.UNASSIGNED
        }
    }
}
