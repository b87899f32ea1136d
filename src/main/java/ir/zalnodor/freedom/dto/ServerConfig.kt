package ir.zalnodor.freedom.dto

/**
 * One server: a share link's fields (the TLS/REALITY ones are those of tls_layout), or a custom
 * config whose raw text is kept apart.
 */
data class ServerConfig(
    val configType: String,
    val subscriptionId: String = "",
    val remarks: String = "",
    val address: String = "",
    val port: Int = 0,
    val id: String = "",
    val encryption: String = "",
    val flow: String = "",
    val network: String = "tcp",
    val path: String = "",
    val host: String = "",
    val streamSecurity: String = "",
    val sni: String = "",
    val fingerprint: String = "",
    val alpn: String = "",
    val allowInsecure: String = "",
    val publicKey: String = "",
    val shortId: String = "",
    val spiderX: String = ""
) {
    companion object {
        const val CUSTOM = "custom"
    }
}
