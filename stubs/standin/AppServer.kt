// Stand-in for the app's server (sign-in, billing and provisioning), which can't be had here: one
// small HTTP server on this machine with in-memory state. Sign-in codes are printed to its log as
// the SMS they stand for; payments stay unpaid unless a test calls markPaid.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Payment
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.dto.user.User
import ir.zalnodor.freedom.dto.user.VspList
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class AppServer {
    class Account(val username: String, val phone: String) {
        var code = ""
        var token: String? = null
        var service: Service? = null
        var allocated = false
    }

    private class Reply(val status: Int, val body: Any) : Exception()

    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val accounts = ConcurrentHashMap<String, Account>()
    private val payments = ConcurrentHashMap<String, Payment>()
    private val used = ConcurrentHashMap.newKeySet<String>()
    private val pricePerGb = linkedMapOf("آلمان" to 3000L, "هلند" to 2500L)
    var notification = "به فریدم خوش آمدید."
    val url get() = "http://localhost:${http.address.port}/"

    fun start(): AppServer {
        http.createContext("/") { handle(it) }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    fun account(phone: String): Account = accounts.getValue(phone)

    fun markPaid(trackId: String) {
        payments.computeIfPresent(trackId) { _, p -> p.copy(paid = true) }
    }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            200 to route(ex.requestMethod + " " + ex.requestURI.path.trimStart('/'), ex)
        } catch (r: Reply) {
            r.status to r.body
        }
        val bytes = (body as? String ?: gson.toJson(body)).toByteArray()
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun fail(status: Int, message: String): Nothing = throw Reply(status, ResponseMsg(message))

    private fun route(call: String, ex: HttpExchange): Any {
        val req = ex.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
            .let { if (it.isBlank()) JsonObject() else gson.fromJson(it, JsonObject::class.java) }
        fun s(key: String) = req[key]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        when (call) {
            "POST user/signup" -> {
                if (s("username").isEmpty() || s("phone").isEmpty()) fail(400, "username and phone required")
                sendCode(accounts.getOrPut(s("phone")) { Account(s("username"), s("phone")) })
                return ResponseMsg("code sent")
            }
            "POST user/verify" -> {
                sendCode(accounts[s("phone")] ?: fail(404, "user not found"))
                return ResponseMsg("code sent")
            }
            "POST user/signin" -> {
                val a = accounts[s("phone")]?.takeIf { it.code.isNotEmpty() && it.code == s("code") } ?: fail(400, "wrong code")
                a.code = ""
                a.token = UUID.randomUUID().toString()
                return User(username = a.username, phone = a.phone, token = a.token)
            }
        }
        if (call.startsWith("GET sub/")) {
            val a = accounts.values.firstOrNull { it.token != null && it.token == call.removePrefix("GET sub/") } ?: fail(404, "user not found")
            return Base64.getEncoder().encodeToString(links(a).joinToString("\n").toByteArray())
        }
        if (call.startsWith("GET pay/")) return "<html><body>درگاه پرداخت آزمایشی: ${call.removePrefix("GET pay/")}</body></html>"
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val a = accounts.values.firstOrNull { it.token != null && it.token == token } ?: fail(401, "token handle error")
        return when (call) {
            "GET vsp/list" -> VspList(pricePerGb.keys.toList())
            "POST service/price" -> Service(vsp = s("vsp"), price = price(s("vsp"), req["traffic"].asInt))
            "POST payment/begin" -> Payment(s("vsp"), req["traffic"].asInt, price(s("vsp"), req["traffic"].asInt),
                UUID.randomUUID().toString()).let { it.copy(url = url + "pay/" + it.trackId) }.also { payments[it.trackId!!] = it }
            "POST payment/inquiry" -> payment(s("trackId"))
            "POST payment/refund" -> payment(s("trackId")).also { used.add(s("trackId")) }
            "POST service/purchase" -> {
                val p = payment(s("trackId"))
                if (!p.paid || !used.add(s("trackId"))) fail(400, "payment not paid")
                a.service = Service(p.vsp, p.traffic.toDouble(), p.traffic.toDouble(), 30, trackId = p.trackId)
                a.allocated = true
                ResponseMsg("service registered")
            }
            "POST service/allocate" -> {
                if (a.service == null) fail(404, "user not found in service db")
                a.allocated = true
                ResponseMsg("service allocated")
            }
            "GET service" -> {
                val service = a.service?.takeIf { a.allocated } ?: fail(404, "xuser not found")
                if (service.remainingTraffic <= 0 || service.remainingDays <= 0) fail(403, "service depleted")
                service.copy(subscription = url + "sub/" + a.token)
            }
            "GET service/links" -> Service(links = links(a.takeIf { it.service != null } ?: fail(404, "service not found")))
            "GET notification" -> ResponseMsg(notification)
            else -> fail(404, "not found")
        }
    }

    private fun sendCode(a: Account) {
        a.code = Random.nextInt(10000, 100000).toString()
        println("[server stand-in] SMS to ${a.phone}: code ${a.code}")
    }

    private fun price(vsp: String, traffic: Int) = (pricePerGb[vsp] ?: fail(400, "vsp not found")) * traffic

    private fun payment(trackId: String) = payments[trackId] ?: fail(404, "payment not found")

    /** The service's share links: servers on this machine, at this stand-in's own port. */
    private fun links(a: Account): List<String> {
        val id = UUID.nameUUIDFromBytes(a.phone.toByteArray())
        val port = http.address.port
        val vmess = """{"v":"2","ps":"${a.service?.vsp}-vmess","add":"localhost","port":"$port","id":"$id","net":"tcp","tls":""}"""
        return listOf(
            "vless://$id@localhost:$port?type=tcp&security=none#${a.service?.vsp}-vless",
            "vmess://" + Base64.getEncoder().encodeToString(vmess.toByteArray()))
    }
}
