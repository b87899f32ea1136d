/*
 * Checks the views MainActivity shows at first start and that each view-binding class inflates its
 * layout. With no stored user, only the sign-up panel is visible. The second test inflates each
 * binding under the app's no-action-bar theme and checks a few texts and the row button's icon.
 */
package ir.zalnodor.freedom

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import ir.zalnodor.freedom.databinding.ActivityMainBinding
import ir.zalnodor.freedom.databinding.NavHeaderBinding
import ir.zalnodor.freedom.databinding.PreferenceWithHelpLinkBinding
import ir.zalnodor.freedom.databinding.TlsLayoutBinding
import ir.zalnodor.freedom.databinding.ViewRowButtonBinding
import ir.zalnodor.freedom.databinding.WidgetSwitchBinding
import ir.zalnodor.freedom.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutTest {
    @Test
    fun startWithoutUserShowsOnlyTheSignUpPanel() {
        // No base URL or user is stored here, so the activity stops at the sign-up panel.
        val b = Robolectric.buildActivity(MainActivity::class.java).setup().get().binding
        assertEquals(View.VISIBLE, b.signupLoginLayout.visibility)
        // Each of the other four panels must be GONE, not just hidden behind the sign-up panel.
        for (panel in listOf(b.checkingServices, b.errorOccurred, b.purchaseServiceLayout, b.homeLayout)) {
            assertEquals(View.GONE, panel.visibility)
        }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // The app theme is applied so that theme attributes used by the layouts resolve during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar)
        val inflater = LayoutInflater.from(context)
        // inflate binds every id of the layout and throws when one is missing
        val main = ActivityMainBinding.inflate(inflater)
        // The header is taken from the navigation view; its first child must be the TextView
        // carrying the app name.
        val header = NavHeaderBinding.bind(main.navView.getHeaderView(0)).root
        assertEquals(context.getString(R.string.app_name), (header.getChildAt(0) as TextView).text.toString())
        assertEquals(context.getString(R.string.signup_button_text), main.signupLoginBtn.text.toString())
        // The sign-up button contains the row-button layout; its icon must have a drawable loaded.
        assertNotNull(main.signupLoginBtn.findViewById<ImageView>(R.id.row_button_icon)!!.drawable)
        NavHeaderBinding.inflate(inflater)
        ViewRowButtonBinding.inflate(inflater)
        WidgetSwitchBinding.inflate(inflater)
        TlsLayoutBinding.inflate(inflater)
        // The root of this layout is a TextView whose label is checked directly.
        assertEquals("راهنما", PreferenceWithHelpLinkBinding.inflate(inflater).root.text.toString())
    }
}
