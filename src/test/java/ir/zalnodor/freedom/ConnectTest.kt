/*
 * Drives MainActivity through a whole connect and disconnect against a local listening socket,
 * then checks how the connect title's colour, text and alpha follow connectLevel. The first test
 * clicks the connect button, plays the system's part by running the started core service, and
 * waits for the measured delay text. It then clicks again to disconnect. The second test calls
 * ConnectTitleEffectTicker directly after each change of connectLevel. The core is stopped after
 * every test.
 */
package ir.zalnodor.freedom

import android.os.Looper
import ir.zalnodor.freedom.service.V2RayServiceManager
import ir.zalnodor.freedom.ui.ConnectTitleEffectTicker
import ir.zalnodor.freedom.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val title = activity.binding.connectServiceStatus

    @After
    fun stopCore() = V2RayServiceManager.stopV2rayPoint()

    @Test
    fun connectShowsTheDelayThenDisconnects() = ServerSocket(0).use { server ->
        val b = activity.binding
        activity.importBatchConfig("vless://id@localhost:${server.localPort}?type=tcp#x")
        b.connectService.performClick()
        // Runs the main-looper work the click queued; only then are connectLevel 0 and the
        // connecting title visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.connectLevel)
        assertEquals("در حال اتصال ...", title.text)
        // The click only asks for the service; running it here is what turns isRunning true and
        // the title to connected.
        runStartedCoreService()
        assertTrue(activity.mainViewModel.isRunning.value!!)
        assertEquals(activity.getString(R.string.connection_connected), title.text)
        assertEquals(activity.getColor(R.color.color_fab_orange), title.currentTextColor)
        // Advances the main looper's clock by five seconds so delayed work posted after connecting
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // A lambda, because currentDelay is read again on every poll until the delay test has set
        // it.
        val delayText = { activity.getString(R.string.connection_test_available, activity.mainViewModel.currentDelay) }
        waitFor { b.tvTestState.text == delayText() }
        assertEquals(delayText(), b.networkPingText.text)
        // The same button disconnects when the core is running.
        b.connectService.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.mainViewModel.isRunning.value!!)
        assertEquals(activity.getString(R.string.connection_not_connected), title.text)
    }

    @Test
    fun titleColourFollowsConnectLevel() {
        val tick = ConnectTitleEffectTicker(activity)
        // Level 1 gives orange and level 2 gives grey; tick(0) applies the level at once.
        activity.connectLevel = 1
        tick(0)
        assertEquals(activity.getColor(R.color.color_fab_orange), title.currentTextColor)
        activity.connectLevel = 2
        tick(0)
        assertEquals(activity.getColor(R.color.color_fab_grey), title.currentTextColor)
        activity.connectLevel = 0
        tick(0)
        assertEquals("در حال اتصال ...", title.text)
        assertEquals(0.3f, title.alpha)
        // At level 0 the alpha alternates between ticks: 0.3 after the first and 1 after the
        // second.
        tick(0)
        assertEquals(1f, title.alpha)
    }
}
