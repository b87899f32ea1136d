/*
 * Checks that values in the default SharedPreferences are moved into the settings store when
 * MainActivity starts. The first start moves a string, a boolean and an int, empties the old
 * preferences and shows the success toast. The second start meets a string set and shows the
 * failure toast, leaving the old entries.
 */
package ir.zalnodor.freedom

import android.preference.PreferenceManager
import ir.zalnodor.freedom.ui.MainActivity
import ir.zalnodor.freedom.viewmodel.SettingsStorageProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @Test
    fun earlierPreferencesAreMovedOnceOrTheFailureIsTold() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        val old = PreferenceManager.getDefaultSharedPreferences(app)
        // commit writes synchronously, so the values are in place before the activity starts.
        old.edit().putString("pref_mode", "VPN").putBoolean("pref_sniffing", true).putInt("pref_port", 10808).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ShadowToast.showedToast(app.getString(R.string.migration_success)) }
        val setting = SettingsStorageProvider()
        assertEquals("VPN", setting.decodeString("pref_mode"))
        // Booleans and ints come back from the store as strings: true as "true", 10808 as "10808".
        assertEquals("true", setting.decodeString("pref_sniffing"))
        assertEquals("10808", setting.decodeString("pref_port"))
        // A successful move clears the old preferences, so the next start has nothing left to
        // move.
        assertTrue(old.all.isEmpty())
        // a string set can't go into the store: the old values stay and the failure is told
        old.edit().putString("pref_mode", "PROXY").putStringSet("pref_routes", setOf("a")).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ShadowToast.showedToast(app.getString(R.string.migration_fail)) }
        // Both entries remain: pref_mode and pref_routes.
        assertEquals(2, old.all.size)
    }
}
