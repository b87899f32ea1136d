/*
 * Checks that the widget's click action toggles the core. With no server selected, a click starts
 * no service and shows a toast. After a server is imported, one click starts the core and the next
 * click stops it.
 */
package ir.zalnodor.freedom

import android.content.Intent
import android.os.Looper
import ir.zalnodor.freedom.receiver.WidgetProvider
import ir.zalnodor.freedom.service.V2RayServiceManager
import ir.zalnodor.freedom.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WidgetToggleTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopCore() = V2RayServiceManager.stopV2rayPoint()

    private fun clickWidget() {
        app.sendBroadcast(Intent(app, WidgetProvider::class.java).setAction("ir.zalnodor.freedom.action.widget.click"))
        // The broadcast reaches WidgetProvider only once the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clickTogglesTheCoreOnlyWithASelectedServer() {
        clickWidget()
        assertNull(shadowOf(app).nextStartedService)
        assertEquals("هیچ سروری انتخاب نشده است.", ShadowToast.getTextOfLatestToast())
        // The activity goes through its full lifecycle before the vless link is imported, and that
        // import is what lets the next click start the core.
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .importBatchConfig("vless://id@localhost:1080?type=tcp#x")
        clickWidget()
        runStartedCoreService()
        assertTrue(V2RayServiceManager.v2rayPoint.isRunning)
        clickWidget()
        assertFalse(V2RayServiceManager.v2rayPoint.isRunning)
    }
}
