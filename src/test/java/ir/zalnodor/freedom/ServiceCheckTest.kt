/*
 * Checks how MainActivity routes the service check after sign-in, by changing the account's
 * service on the AppServer between starts. A service that is allocated shows the home panel with
 * its remaining traffic and days. An unallocated one is allocated and fetched again, and a
 * depleted one leads to the renewal offer. An unreachable server shows the error panel, and a
 * rejected token clears the user and restarts the activity.
 */
package ir.zalnodor.freedom

import android.view.View
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppServer

@RunWith(RobolectricTestRunner::class)
class ServiceCheckTest {
    private val server = AppServer().start()
    /**
     * The third argument is the remaining traffic and the fourth the remaining days, as the texts
     * below show: 12.5 and 30.
     */
    private val service = Service("آلمان", 20.0, 12.5, 30)

    @After
    fun tearDown() = server.stop()

    @Test
    fun storedUserWithServiceSeesTheHomePanel() {
        signIn(server)
        // With allocated already true, the check succeeds on its first answer.
        server.account(PHONE).apply { service = this@ServiceCheckTest.service; allocated = true }
        val b = startApp(server).binding
        waitFor { b.homeLayout.visibility == View.VISIBLE }
        // 12.5 is shown with two decimals, as 12.50.
        assertEquals("ترافیک باقیمانده: 12.50 گیگابایت", b.remainingTrafficText.text.toString())
        assertEquals("روزهای باقیمانده: 30", b.remainingDaysText.text.toString())
    }

    @Test
    fun failedCheckRoutesByTheServerAnswer() {
        signIn(server)
        val account = server.account(PHONE)
        // "xuser not found": the service is allocated, then fetched again
        account.service = service
        var b = startApp(server).binding
        waitFor { b.homeLayout.visibility == View.VISIBLE }
        // The app's allocation request set the flag on the server.
        assertTrue(account.allocated)
        // "service depleted": the purchase panel offers a renewal
        account.service = service.copy(remainingTraffic = 0.0)
        b = startApp(server).binding
        waitFor { b.purchaseServiceLayout.visibility == View.VISIBLE }
        assertEquals("تمدید سرویس", b.textView.text.toString())
        // a transport failure: the error panel with its message
        val stopped = AppServer().start().apply { stop() }
        b = startApp(stopped).binding
        waitFor { b.errorOccurred.visibility == View.VISIBLE }
        assertTrue(b.errorOccurredText.text.startsWith("خطا حین بررسی سرویس: Failed to connect"))
        // "token handle error": the user is cleared and the app starts again at sign-in
        account.token = "expired"
        val activity = startApp(server)
        waitFor { activity.user == null }
        assertNull(activity.mainViewModel.getUser())
        // The activity starts a fresh MainActivity once the user is cleared.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
