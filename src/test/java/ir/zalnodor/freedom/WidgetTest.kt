/*
 * Checks with Robolectric that the switch widget redraws on state messages and on updates. A
 * widget is created on the shadow AppWidgetManager, each message goes out through
 * MessageUtil.sendMsg2UiService, the main looper is drained so the provider gets it, and
 * assertDrawn compares the widget's background and icon with the running or stopped drawables.
 */
package ir.zalnodor.freedom

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.ImageView
import ir.zalnodor.freedom.receiver.WidgetProvider
import ir.zalnodor.freedom.util.MessageUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val widgets = shadowOf(manager)

    /**
     * Drawables are compared by constantState because each getDrawable call gives a new Drawable
     * object, while drawables of one resource share a constant state.
     */
    private fun assertDrawn(id: Int, running: Boolean) {
        val view = widgets.getViewFor(id)!!
        val background = if (running) R.drawable.ic_rounded_corner_active else R.drawable.ic_rounded_corner_grey
        val icon = if (running) R.drawable.ic_stat_name else R.drawable.ic_stat_name_black
        // the widget's root is layout_switch
        assertEquals(app.getDrawable(background)!!.constantState, view.background.constantState)
        assertEquals(app.getDrawable(icon)!!.constantState, view.findViewById<ImageView>(R.id.image_switch)!!.drawable.constantState)
    }

    @Test
    fun updatesAndStateBroadcastsRedrawTheWidget() {
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_switch)
        assertDrawn(id, false)
        // 61 is no state message: the widget stays as it was
        for ((key, running) in listOf(11 to true, 61 to true, 12 to false, 31 to true, 32 to false, 31 to true, 41 to false, 11 to true)) {
            MessageUtil.sendMsg2UiService(app, key, "")
            // Until the main looper is drained the message stays queued, so the widget would be
            // checked before it redraws.
            shadowOf(Looper.getMainLooper()).idle()
            assertDrawn(id, running)
        }
        // an update draws the core's own state: stopped
        WidgetProvider().onUpdate(app, manager, intArrayOf(id))
        assertDrawn(id, false)
    }
}
