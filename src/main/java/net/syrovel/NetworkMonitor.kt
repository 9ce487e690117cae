/*
 * Tracks the device's network and publishes it as a NetworkState through stateSink. Construction
 * registers the object as a connectivity callback and launches a 3-second timer running
 * PeriodicCheck. onAvailable builds a full state (id, name, link details) into lastState without
 * publishing it. onCapabilitiesChanged fills in the transport type and publishes. onLost publishes
 * a LOST copy only for the network that state describes. lastState is the state shared between
 * callbacks, so the later two callbacks depend on onAvailable having run first.
 */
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
    private val context: Context, 
    private val networkSettings: NetworkSettings
) : ConnectivityManager.NetworkCallback(),
    NetworkEventSink {

    /**
     * Seeded with id -1 and INITIALIZE so collectors see a value before any callback fires; the
     * type is nullable because onCapabilitiesChanged writes null when no state exists yet.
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
    
    private val connectivityManager by lazy {
        context.getSystemService(
            ConnectivityManager::class.java
        )
    }

    /**
     * Written by onAvailable, then read and replaced by onCapabilitiesChanged and onLost.
     */
    private var lastState: NetworkState? = null

    /**
     * stateSink and lastState are declared above this block, so they are already initialized if
     * callbacks arrive as soon as registration completes.
     */
    init {
        val request by lazy {
            NetworkRequest.Builder().build()
        }
        connectivityManager.registerNetworkCallback(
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
        // The timer handle serves as the launch target, with TimerLoop(timer) as the coroutine
        // body.
        timer.launch(
            block = TimerLoop(timer)
        )
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)

        // The type always starts as UNRECOGNIZED here and is refined only in
        // onCapabilitiesChanged.
        val connectionState = ConnectionState.CONNECTED
        val networkType = NetworkType.UNRECOGNIZED
        val name = networkSettings.currentName()
        // The network's hashCode becomes the state's id, and onLost compares against this value.
        val id = network.hashCode()

        // If getLinkProperties returns null, the state gets a default NetworkDetails().
        val details =
            connectivityManager
            .getLinkProperties(
                network
            )?.let { properties ->
                val firstDns =
                    properties
                    .dnsServers
                    .firstOrNull()
                    ?.hostAddress ?: ""
                // With a single DNS server, firstDns and secondDns hold the same address; with
                // none, both are empty.
                val secondDns =
                    properties
                    .dnsServers
                    .lastOrNull()
                    ?.hostAddress ?: ""
                // Subnet mask built from the prefix length of the first IPv4 address.
                val subnetMask =
                    try {
                        // first throws when no IPv4 address exists, and the catch below then makes
                        // the mask an empty string.
                        val ipv4Address =
                            (networkSettings
                                .provider
                                .systemCalls
                                .getAddresses(properties) ?: emptyList())
                            .first { prop ->
                                prop is Inet4Address
                            } as Inet4Address
                        // The prefix length is that of the interface address holding ipv4Address.
                        // Int.MIN_VALUE sets only the top bit, and arithmetic shr copies it, so
                        // prefix length minus one shifts leave that many leading ones. For /24, 23
                        // shifts give 0xFFFFFF00, which is 255.255.255.0.
                        var shift = Int.MIN_VALUE

                        repeat(
                            NetworkInterface
                            .getByInetAddress(ipv4Address)
                            .interfaceAddresses
                            .first { it.address == ipv4Address }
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
                // The first route that has a gateway wins; if none does, the gateway is empty.
                val gateway =
                    try {
                        // This is the route from the try; any exception it throws switches to the
                        // digit-based fallback below.
                        properties
                        .routes
                         .firstOrNull { route ->
                             route.hasGateway()
                         }
                         ?.gateway
                         ?.hostAddress
                         ?: ""
                    } catch (e: Exception) {
                        // Fall back to the first route whose gateway has a positive numeric part.
                        properties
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
                             ).let { digits ->
                                 digits.isNotBlank() && digits.toInt() > 0
                             }
                         }
                         ?.gateway
                         ?.hostAddress
                         ?: ""
                    }
                // Ethernet is inferred from the interface name alone, so "eth0" counts while an
                // empty or null name does not.
                val isEth = 
                    properties
                    .interfaceName
                    ?.contains(
                        "eth"
                    ) == true
                // Any exception from detection yields null, which makes isDhcp false.
                val isDhcp =
                    runCatching {
                        val ipSource =
                            if (isEth) EthernetIpSource()
                            else WifiIpSource()
                        ipSource
                        .detect(
                            context
                        )
                    }.getOrNull() == IpAssignmentMode.DHCP

                NetworkDetails(
                    subnetMask,
                    gateway,
                    firstDns,
                    secondDns,
                    isDhcp,
                    isEth
                )
            } ?: NetworkDetails()

        lastState =
            NetworkState(
                id,
                connectionState,
                networkType,
                name,
                details,
                network
            )
    }

    /**
     * Transports are checked in the order WIFI, ETHERNET, CELLULAR, so a network with both Wi-Fi
     * and cellular is recorded as WIFI. If onAvailable has not run, lastState is null, and null is
     * both published and stored.
     */
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
         val newState =
             lastState?.run {
                 copy(
                     type =
                         when {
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
    /**
     * Unlike onCapabilitiesChanged, nothing is published when lastState is null.
     */
    override fun onLost(network: Network) {
        super.onLost(network)

        lastState?.run {
            val localId = network.hashCode()
            // Loss of any other network whose hash differs from the stored id is ignored, so the
            // published state stays unchanged.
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
