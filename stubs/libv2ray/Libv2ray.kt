// Stand-in for the V2Ray core (libv2ray, not served). It starts and stops without carrying traffic,
// and measures a delay for real: the time of a TCP connect to the config's first outbound server.
package libv2ray

import com.google.gson.JsonParser
import java.net.InetSocketAddress
import java.net.Socket

class V2RayPoint {
    var configureFileContent: String = ""
    var isRunning = false
        private set

    fun runLoop() {
        Libv2ray.outboundServer(configureFileContent)
        isRunning = true
    }

    fun stopLoop() {
        isRunning = false
    }

    fun measureDelay(): Long = Libv2ray.measureOutboundDelay(configureFileContent)
}

object Libv2ray {
    fun newV2RayPoint() = V2RayPoint()

    /** Throws when the config has no outbound server or it can't be reached. */
    fun measureOutboundDelay(config: String): Long {
        val server = outboundServer(config)
        val start = System.currentTimeMillis()
        Socket().use { it.connect(server, 5000) }
        return System.currentTimeMillis() - start
    }

    internal fun outboundServer(config: String): InetSocketAddress {
        val settings = JsonParser.parseString(config).asJsonObject.getAsJsonArray("outbounds")[0].asJsonObject
            .getAsJsonObject("settings")
        val server = (settings.getAsJsonArray("vnext") ?: settings.getAsJsonArray("servers"))[0].asJsonObject
        return InetSocketAddress(server["address"].asString, server["port"].asInt)
    }
}
