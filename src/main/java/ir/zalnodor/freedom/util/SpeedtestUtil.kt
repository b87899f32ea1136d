package ir.zalnodor.freedom.util

import java.net.InetSocketAddress
import java.net.Socket

object SpeedtestUtil {
    /** Milliseconds a TCP connect to the server takes, or -1 when it fails. */
    fun tcping(address: String, port: Int): Long = try {
        val start = System.currentTimeMillis()
        Socket().use { it.connect(InetSocketAddress(address, port), 3000) }
        System.currentTimeMillis() - start
    } catch (e: Exception) {
        -1
    }
}
