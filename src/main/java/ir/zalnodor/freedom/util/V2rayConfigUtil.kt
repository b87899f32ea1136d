/*
 * Converts between vmess/vless share links, stored ServerConfig entries and the core's JSON
 * config. parseShareLinks splits text into lines, and parseShareLink turns each line into a
 * ServerConfig or drops it. MmkvManager stores the results. getV2rayConfig later looks a server up
 * by guid, and buildConfig produces a nested map that Gson serializes. Custom servers skip
 * building and hand back their stored raw text.
 */
package ir.zalnodor.freedom.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import ir.zalnodor.freedom.dto.ServerConfig
import java.net.URI
import java.net.URLDecoder

object V2rayConfigUtil {
    /**
     * status false always comes with empty content. This happens for an unknown guid and for a
     * custom server with no raw text.
     */
    data class Result(val status: Boolean, val content: String)

    /** The core config of a stored server: a custom server's raw text as it is; status false for an unknown server. */
    fun getV2rayConfig(context: Context, guid: String): Result {
        val config = MmkvManager.decodeServerConfig(guid) ?: return Result(false, "")
        if (config.configType == ServerConfig.CUSTOM) {
            // A custom server whose raw text is missing counts as a failure, not an empty config.
            return MmkvManager.decodeServerRaw(guid)?.let { Result(true, it) } ?: Result(false, "")
        }
        return Result(true, Gson().toJson(buildConfig(config)))
    }

    private fun buildConfig(c: ServerConfig): Map<String, Any> {
        // vmess users get alterId 0 and security "auto" by default. Every other type, vless
        // included, gets the encryption/flow shape, with encryption defaulting to "none".
        val user = if (c.configType == "vmess") mapOf("id" to c.id, "alterId" to 0, "security" to c.encryption.ifEmpty { "auto" })
        else mapOf("id" to c.id, "encryption" to c.encryption.ifEmpty { "none" }, "flow" to c.flow)
        val stream = mutableMapOf<String, Any>("network" to c.network, "security" to c.streamSecurity)
        // Only ws and grpc add transport settings, and other networks such as tcp get none. For
        // grpc the service name is read from path, which is where parseShareLink puts serviceName.
        when (c.network) {
            "ws" -> stream["wsSettings"] = mapOf("path" to c.path, "headers" to mapOf("Host" to c.host))
            "grpc" -> stream["grpcSettings"] = mapOf("serviceName" to c.path)
        }
        // allowInsecure is true only for the exact string "true". alpn "h2,,http/1.1" becomes
        // ["h2", "http/1.1"], and an empty alpn becomes an empty list.
        when (c.streamSecurity) {
            "tls" -> stream["tlsSettings"] = mapOf(
                "serverName" to c.sni, "fingerprint" to c.fingerprint, "allowInsecure" to (c.allowInsecure == "true"),
                "alpn" to c.alpn.split(',').filter { it.isNotEmpty() })
            "reality" -> stream["realitySettings"] = mapOf(
                "serverName" to c.sni, "fingerprint" to c.fingerprint, "publicKey" to c.publicKey,
                "shortId" to c.shortId, "spiderX" to c.spiderX)
        }
        val server = mapOf("address" to c.address, "port" to c.port, "users" to listOf(user))
        // One local SOCKS inbound feeds two outbounds. "proxy" carries the server and its stream
        // settings, and "direct" uses the freedom protocol.
        return mapOf(
            "inbounds" to listOf(mapOf("tag" to "socks", "listen" to "127.0.0.1", "port" to 10808, "protocol" to "socks")),
            "outbounds" to listOf(
                mapOf("tag" to "proxy", "protocol" to c.configType, "settings" to mapOf("vnext" to listOf(server)), "streamSettings" to stream),
                mapOf("tag" to "direct", "protocol" to "freedom")))
    }

    /** The vless:// and vmess:// share links in a text, plain or base64, one a line; others are skipped. */
    fun parseShareLinks(text: String?, subId: String): List<ServerConfig> {
        if (text.isNullOrBlank()) return emptyList()
        // Text containing "://" is read as plain links. Anything else is base64-decoded as a
        // whole, and a decode failure yields an empty list instead of throwing.
        val plain = if ("://" in text) text else try { Utils.decode(text) } catch (e: Exception) { return emptyList() }
        return plain.lines().mapNotNull { parseShareLink(it.trim(), subId) }
    }

    private fun parseShareLink(link: String, subId: String): ServerConfig? = try {
        when {
            link.startsWith("vmess://") -> {
                val j = JsonParser.parseString(Utils.decode(link.substring(8))).asJsonObject
                fun s(key: String) = j[key]?.asString.orEmpty()
                ServerConfig("vmess", subId, s("ps"), s("add"), s("port").toInt(), s("id"), s("scy"),
                    network = s("net").ifEmpty { "tcp" }, path = s("path"), host = s("host"),
                    streamSecurity = s("tls"), sni = s("sni"), fingerprint = s("fp"), alpn = s("alpn"))
            }
            link.startsWith("vless://") -> {
                val uri = URI(link)
                // Pairs without '=' are dropped, and values are URL-decoded but keys are not. For
                // example, spx=%2Fstart gives "/start", and a repeated key keeps its last value.
                val q = uri.rawQuery.orEmpty().split('&').filter { '=' in it }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                // A missing port gives -1 from URI and fails the port > 0 check. A grpc link's
                // serviceName fills path when no path is given.
                ServerConfig("vless", subId, uri.fragment.orEmpty(), uri.host, uri.port, uri.userInfo,
                    q["encryption"] ?: "none", q["flow"].orEmpty(), q["type"] ?: "tcp", q["path"] ?: q["serviceName"].orEmpty(),
                    q["host"].orEmpty(), q["security"].orEmpty(), q["sni"].orEmpty(), q["fp"].orEmpty(), q["alpn"].orEmpty(),
                    q["allowInsecure"].orEmpty(), q["pbk"].orEmpty(), q["sid"].orEmpty(), q["spx"].orEmpty())
            }
            else -> null
        }?.takeIf { it.address.isNotEmpty() && it.port > 0 && it.id.isNotEmpty() }
    } catch (e: Exception) {
        // Any parse error (bad base64, JSON, URI syntax or port) skips just this line.
        null
    }
}
