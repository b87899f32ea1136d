/*
 * Checks three home-screen extras: share links that hide after a timer, a dialog with the server's
 * notification, and a no-internet panel driven by network callbacks. The timer is stepped through
 * the main looper's clock. The network is faked by calling the registered ConnectivityManager
 * callbacks directly.
 */
package ir.zalnodor.freedom

import android.graphics.PixelFormat
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import standin.AppServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServiceExtrasTest {
    private val server = AppServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun linksShowUntilTheirTimerRunsOut() {
        val b = startSignedInApp(server).binding
        b.showLinksBtn.performClick()
        waitFor { b.shareLinkLayout.visibility == View.VISIBLE }
        val links = b.shareLinkText.text.lines()
        // The first link must be the vless one and the second the vmess one.
        assertEquals(listOf(true, true), listOf(links[0].startsWith("vless://"), links[1].startsWith("vmess://")))
        // 59 s on the looper's clock still shows the links; one more second hides them, so they
        // last 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(View.VISIBLE, b.shareLinkLayout.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, b.shareLinkLayout.visibility)
    }

    @Test
    fun notificationIsShownAfterTheCheck() {
        // Set before starting, so the check after sign-in returns it.
        server.notification = "سرورهای جدید اضافه شدند."
        startSignedInApp(server)
        waitFor { ShadowDialog.getLatestDialog() != null }
        // AlertDialog keeps its message in the android.R.id.message view.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("سرورهای جدید اضافه شدند.", message!!.text.toString())
    }

    @Test
    fun noInternetPanelFollowsTheNetwork() {
        val b = startApp(server).binding
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)
        // Every callback the app registered hears the loss, as when the system drops the network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.noInternetConnection.visibility)
        // it covers whichever panel is open: drawn above its siblings, on an opaque background
        val panels = (0 until b.newDesignLayout.childCount).map { b.newDesignLayout.getChildAt(it) } - b.noInternetConnection
        assertTrue(panels.all { it.z < b.noInternetConnection.z } && b.noInternetConnection.background.opacity == PixelFormat.OPAQUE)
        // The same callbacks hear the network come back, which hides the panel again.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, b.noInternetConnection.visibility)
    }
}
