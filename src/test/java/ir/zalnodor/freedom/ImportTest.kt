/*
 * Checks the three ways servers enter the list: a service's subscription, a scanned share link,
 * and a scanned URL that serves a full config. Each test gets its own AppServer, stopped in
 * tearDown. The scan helper grants the camera, picks the menu item, checks that ScannerActivity
 * was started for a result, and hands it the text as the scanner's reply. Failing paths are
 * checked through their toasts: a subscription that can't be reached, a denied camera, and a
 * config without outbounds.
 */
package ir.zalnodor.freedom

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import ir.zalnodor.freedom.dto.ServerConfig
import ir.zalnodor.freedom.dto.SubscriptionItem
import ir.zalnodor.freedom.ui.MainActivity
import ir.zalnodor.freedom.ui.ScannerActivity
import ir.zalnodor.freedom.util.MmkvManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import standin.AppServer
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ImportTest {
    private val server = AppServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop()

    /** Picks a scan menu item with the camera allowed; the scanner hands back what the camera read. */
    private fun scan(activity: MainActivity, menuItem: Int, text: String) {
        // With the camera granted, the menu item starts the scanner directly instead of asking for
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onOptionsItemSelected(RoboMenuItem(menuItem))
        shadowOf(Looper.getMainLooper()).idle()
        // Taking the next started intent consumes it, so each scan sees only the activity its own
        // menu item launched.
        val scanner = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ScannerActivity::class.java.name, scanner.component!!.className)
        // Delivers RESULT_OK with the SCAN_RESULT extra to the activity's result handling, as the
        // real scanner would.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra(ScannerActivity.SCAN_RESULT, text))
    }

    @Test
    fun serviceSubscriptionIsImportedAndAFailingOneNamesItsRemarks() {
        val activity = startSignedInApp(server)
        // single() fails unless exactly one subscription was stored by the sign-in.
        val subscription = MmkvManager.decodeSubscriptions().single().second
        // The subscription URL is the server URL, then "sub/", then the account's token.
        assertEquals(server.url + "sub/" + server.account("09120000000").token, subscription.url)
        assertEquals(listOf("آلمان-vless", "آلمان-vmess"), activity.mainViewModel.serversCache.map { it.profile.remarks })
        // Rows follow serversCache order, so row 1 shows the second remarks.
        assertEquals("آلمان-vmess", rowText(activity, 1, R.id.tv_name))

        // Binding and then closing yields a port with nothing listening, so the subscription
        // update must fail.
        val closedPort = ServerSocket(0).apply { close() }.localPort
        // Replaces the stored subscription under SUB_ID; the failure toast quotes these remarks.
        MmkvManager.encodeSubscription(MainActivity.SUB_ID to SubscriptionItem("اشتراک من", "http://localhost:$closedPort/"))
        activity.onOptionsItemSelected(RoboMenuItem(R.id.sub_update))
        waitFor { ShadowToast.getTextOfLatestToast() == "\"اشتراک من\" ناموفق" }
        // A failed update leaves the two servers already imported in place.
        assertEquals(2, activity.mainViewModel.serversCache.size)
    }

    @Test
    fun scannedShareLinkIsImportedAndADeniedCameraIsSaid() {
        val activity = startApp(server)
        // The remarks are taken from the fragment after "#".
        scan(activity, R.id.import_qrcode, "vless://b831381d-6324-4d53-ad4f-8cda48b30811@example.com:443#qr")
        assertEquals("qr", activity.mainViewModel.serversCache.single().profile.remarks)

        // With the camera denied, the menu item asks for the permission; the test then answers
        // that request as refused.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.import_qrcode))
        // The last permission request supplies the request code and permissions to echo back.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.toast_permission_denied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun scannedUrlImportsTheFullConfigItServesAndKeepsItsRawText() {
        val config = """{"remarks":"سفارشی","outbounds":[{"protocol":"freedom"}]}"""
        // Port 0 picks a free port; a backlog of 0 leaves the system default.
        val http = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        http.createContext("/") {
            // "/full" gets the whole config; any other path gets JSON with no outbounds, which the
            // app refuses as an invalid config.
            val bytes = (if (it.requestURI.path == "/full") config else """{"inbounds":[]}""").toByteArray()
            // The content length has to be sent before the body is written.
            it.sendResponseHeaders(200, bytes.size.toLong())
            it.responseBody.use { out -> out.write(bytes) }
        }
        http.start()
        try {
            val activity = startApp(server)
            val url = "http://localhost:${http.address.port}"
            scan(activity, R.id.import_config_custom_url_scan, "$url/partial")
            // The refused config adds nothing, so serversCache is still empty when the full one is
            // scanned.
            waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_config_file_invalid) }
            scan(activity, R.id.import_config_custom_url_scan, "$url/full")
            waitFor { activity.mainViewModel.serversCache.isNotEmpty() }
            val server = activity.mainViewModel.serversCache.single()
            assertEquals(ServerConfig.CUSTOM to "سفارشی", server.profile.configType to server.profile.remarks)
            // The raw text is stored under the server's guid exactly as served.
            assertEquals(config, MmkvManager.decodeServerRaw(server.guid))
        } finally {
            // Stops without waiting for open exchanges; the finally stops the server even when an
            // assertion fails.
            http.stop(0)
        }
    }
}
