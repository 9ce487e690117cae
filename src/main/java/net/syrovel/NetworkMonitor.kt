package net.syrovel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.timer.TimerHandle
import app.timer.TimerLoop
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.EthernetIpSource
import network.IpAssignmentMode
import network.WifiIpSource
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.seconds

/**
 * Construct a network monitor.
 */
class NetworkMonitor(
    private val ctx: Context, 
    private val networkSettings: NetworkSettings
) : ConnectivityManager.NetworkCallback(),
    NetworkEventSink {

    /**
     * Starts as a placeholder with network id -1, INITIALIZE and no Network object, until the
     * first capabilities callback publishes.
     */
    val stateSink =
        MutableStateFlow<NetworkState?>(
            NetworkState(
                -1,
                ConnectionState.INITIALIZE,
                NetworkType.UNRECOGNIZED,
                networkSettings.currentName(),
                NetworkDetails(),
                null
            )
        )
    
    private val connMan by lazy {
        ctx.getSystemService(
            ConnectivityManager::class.java
        )
    }

    /**
     * Only onAvailable creates a state; the other callbacks copy this one and change nothing while
     * it is null.
     */
    private var lastState: NetworkState? = null

    init {
        val request by lazy {
            NetworkRequest.Builder().build()
        }
        connMan.registerNetworkCallback(
            request,
            this
        )

        // Start a timer that runs the periodic check every 3 seconds.
        val timer =
            TimerHandle(
                3.seconds,
                null,
                PeriodicCheck(
                    this
                )
            )
        timer.launch(
            block = TimerLoop(timer)
        )
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)

        val nState = ConnectionState.CONNECTED
        val nType = NetworkType.UNRECOGNIZED
        val nName = networkSettings.currentName()
        // Kept as the id so onLost can tell whether the lost network is the one stored here.
        val nId = network.hashCode()

        // Without link properties every detail keeps its NetworkDetails default.
        val nDetails =
            connMan
            .getLinkProperties(
                network
            )?.let { propr ->
                val firstDns =
                    propr
                    .dnsServers
                    .firstOrNull()
                    ?.hostAddress ?: ""
                // With a single DNS server both entries hold the same address.
                val secondDns =
                    propr
                    .dnsServers
                    .lastOrNull()
                    ?.hostAddress ?: ""
                // Subnet mask built from the prefix length of the first IPv4 address.
                val subnetMask =
                    try {
                        // first throws when there is no IPv4 address, which leaves the mask empty.
                        val ia4 =
                            (networkSettings
                                .provider
                                .systemCalls
                                .getAddresses(propr) ?: emptyList())
                            .first { prop ->
                                prop is Inet4Address
                            } as Inet4Address
                        // The prefix length is that of the interface address holding ia4.
                        // Int.MIN_VALUE sets only the top bit, and arithmetic shr copies it, so
                        // prefix length minus one shifts leave that many leading ones. For /24, 23
                        // shifts give 0xFFFFFF00, which is 255.255.255.0.
                        var shift = Int.MIN_VALUE

                        repeat(
                            NetworkInterface
                            .getByInetAddress(ia4)
                            .interfaceAddresses
                            .first { it.address == ia4 }
                            .networkPrefixLength - 1
                        ) {
                            shift = shift shr 1
                        }

                        InetAddress.getByName(
                            "${shift shr 24 and 0xFF}." +
                            "${shift shr 16 and 0xFF}." +
                            "${shift shr 8 and 0xFF}." +
                            "${shift and 0xFF}"
                        ).hostAddress
                    } catch (e: Exception) {
                        ""
                    }
                val gtway =
                    try {
                        propr
                        .routes
                         .firstOrNull { route ->
                             route.hasGateway()
                         }
                         ?.gateway
                         ?.hostAddress
                         ?: ""
                    } catch (e: Exception) {
                        // Fall back to the first route whose gateway has a positive numeric part.
                        propr
                        .routes
                         .firstOrNull{ route ->
                             Pattern
                             .compile(
                                 "\\D"
                             ).matcher(
                                 route
                                 .gateway
                                 ?.hostAddress
                                 ?: ""
                             ).replaceAll(
                                 ""
                             ).let { ts ->
                                 ts.isNotBlank() && ts.toInt() > 0
                             }
                         }
                         ?.gateway
                         ?.hostAddress
                         ?: ""
                    }
                // Ethernet is inferred from the interface name, which picks the IP source used for
                // isDhcp.
                val isEth = 
                    propr
                    .interfaceName
                    ?.contains(
                        "eth"
                    ) == true
                // A failed detection counts as not DHCP.
                val isDhcp =
                    runCatching {
                        val ipSrc =
                            if (isEth) EthernetIpSource()
                            else WifiIpSource()
                        ipSrc
                        .detect(
                            ctx
                        )
                    }.getOrNull() == IpAssignmentMode.DHCP

                NetworkDetails(
                    subnetMask,
                    gtway,
                    firstDns,
                    secondDns,
                    isDhcp,
                    isEth
                )
            } ?: NetworkDetails()

        // Stored but not published; the next onCapabilitiesChanged publishes it with the transport
        // type filled in.
        lastState =
            NetworkState(
                nId,
                nState,
                nType,
                nName,
                nDetails,
                network
            )
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
         // If no network has been available yet, null is published and stored.
         val newState =
             lastState?.run {
                 copy(
                     type =
                         when {
                             // Checks run in this order, so a network with several transports is
                             // reported as Wi-Fi first, then Ethernet.
                             networkCapabilities.hasTransport(
                                 NetworkCapabilities.TRANSPORT_WIFI
                             ) -> NetworkType.WIFI
                             networkCapabilities.hasTransport(
                                 NetworkCapabilities.TRANSPORT_ETHERNET
                             ) -> NetworkType.ETHERNET
                             networkCapabilities.hasTransport(
                                 NetworkCapabilities.TRANSPORT_CELLULAR
                             ) -> NetworkType.CELLULAR
                             else -> NetworkType.UNRECOGNIZED
                         }
                 )
             }

        stateSink.value = newState
        lastState = newState
    }
    override fun onLost(network: Network) {
        super.onLost(network)

        lastState?.run {
            val localId = network.hashCode()
            // Losses of networks other than the stored one are ignored.
            if (localId == networkId) {
                val newState =
                    copy(
                        state =
                            ConnectionState.LOST
                    )

                stateSink.value = newState
                lastState = newState
            }
        }
    }
}
