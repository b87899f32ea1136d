/*
 * Tests share-link parsing and core-config building against real MMKV storage under Robolectric.
 * The reality link is plain, so it is read as links. The vmess link is base64 JSON, built with its
 * port as a string. at() walks parsed JSON along a path of object keys and array indexes. It is
 * used to read into the built outbound. Each config is stored under a fresh guid, so the tests do
 * not overwrite each other's servers.
 */
package ir.zalnodor.freedom

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import ir.zalnodor.freedom.dto.ServerConfig
import ir.zalnodor.freedom.util.MmkvManager
import ir.zalnodor.freedom.util.V2rayConfigUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ConfigRulesTest {
    private val id = "b831381d-6324-4d53-ad4f-8cda48b30811"
    private val reality = "vless://$id@example.com:443?type=grpc&serviceName=svc&security=reality&sni=www.example.org" +
        "&fp=chrome&pbk=PUBKEY&sid=ab12&spx=%2Fstart#reality"
    private val vmess = "vmess://" + Base64.getEncoder().encodeToString(("""{"ps":"vm","add":"vm.example.com","port":"8443",""" +
        """"id":"$id","net":"ws","path":"/ws","host":"h.example.com","tls":"tls","sni":"h.example.com"}""").toByteArray())

    /**
     * An Int indexes an array and a String reads an object field. For example, at("outbounds", 0)
     * is the first outbound.
     */
    private fun JsonElement.at(vararg path: Any): JsonElement =
        path.fold(this) { e, key -> if (key is Int) e.asJsonArray[key] else e.asJsonObject[key as String] }

    @Test
    fun shareLinksAreReadPlainOrFromBase64AndBadLinesAreSkipped() {
        // The reality line is read plain. grpc's serviceName lands in path, and spx's %2Fstart is
        // decoded to "/start".
        val r = V2rayConfigUtil.parseShareLinks(reality, "").single()
        assertEquals(listOf("example.com", 443, "grpc", "svc", "reality", "www.example.org", "chrome", "PUBKEY", "ab12", "/start"),
            listOf(r.address, r.port, r.network, r.path, r.streamSecurity, r.sni, r.fingerprint, r.publicKey, r.shortId, r.spiderX))

        // The whole text is base64-encoded, so it has no "://" and is decoded first. "not a link"
        // and the id-less vless line are dropped, and order is kept.
        val text = "$vmess\nnot a link\nvless://example.com:443#no-id\n$reality"
        val configs = V2rayConfigUtil.parseShareLinks(Base64.getEncoder().encodeToString(text.toByteArray()), "sub")
        assertEquals(listOf("vm", "reality"), configs.map { it.remarks })
        val m = configs[0]
        // The vmess port "8443" comes through as the number 8443, and subId "sub" is copied onto
        // every parsed config.
        assertEquals(listOf("vmess", "sub", "vm.example.com", 8443, id, "ws", "/ws", "tls"),
            listOf(m.configType, m.subscriptionId, m.address, m.port, m.id, m.network, m.path, m.streamSecurity))
    }

    @Test
    fun coreConfigIsBuiltFromTheServerOrIsItsRawText() {
        val context = RuntimeEnvironment.getApplication()
        fun outbound(config: ServerConfig): JsonElement {
            // A blank guid makes encodeServerConfig create a new one. The first stored server also
            // becomes the selected server.
            val result = V2rayConfigUtil.getV2rayConfig(context, MmkvManager.encodeServerConfig("", config))
            assertTrue(result.status)
            return JsonParser.parseString(result.content).at("outbounds", 0)
        }
        // The destructuring relies on parse order, with vmess first and reality second.
        val (vm, re) = V2rayConfigUtil.parseShareLinks("$vmess\n$reality", "")
        val r = outbound(re)
        assertEquals("example.com", r.at("settings", "vnext", 0, "address").asString)
        assertEquals(443, r.at("settings", "vnext", 0, "port").asInt)
        assertEquals("PUBKEY", r.at("streamSettings", "realitySettings", "publicKey").asString)
        // The vmess link's sni becomes tlsSettings.serverName because its tls field is "tls".
        assertEquals("h.example.com", outbound(vm).at("streamSettings", "tlsSettings", "serverName").asString)

        val raw = """{"outbounds":[{"protocol":"freedom"}]}"""
        val custom = MmkvManager.encodeServerConfig("", ServerConfig(ServerConfig.CUSTOM))
        MmkvManager.encodeServerRaw(custom, raw)
        // A custom server returns its raw text unchanged, with no building or reformatting.
        assertEquals(V2rayConfigUtil.Result(true, raw), V2rayConfigUtil.getV2rayConfig(context, custom))
        // A guid with no stored config gives status false.
        assertFalse(V2rayConfigUtil.getV2rayConfig(context, "unknown").status)
    }
}
