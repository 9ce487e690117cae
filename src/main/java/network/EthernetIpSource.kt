/*
 * Detects how the first available Ethernet interface gets its IP address, mapping its configured
 * assignment through fromAssignment and returning UNASSIGNED on any exception.
 */
package network

import android.content.Context
import android.net.EthernetManager

class EthernetIpSource : IpSource() {

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    override fun detect(context: Context): IpAssignmentMode {
        return try {
            val ethernetManager = context.getSystemService(Context.ETHERNET_SERVICE) as EthernetManager
            // With no listed interfaces the name eth0 is queried instead.
            val ethernetIdentifier = ethernetManager.availableInterfaces.firstOrNull() ?: "eth0"
            val ethernetConfig = ethernetManager.getConfiguration(ethernetIdentifier)
            val ethernetIpAssignment = ethernetConfig.ipAssignment
            fromAssignment(ethernetIpAssignment)
        } catch (exception: Exception) {
            IpAssignmentMode.UNASSIGNED
        }
    }
}
