package ir.zalnodor.freedom

import android.content.Intent
import android.view.View
import ir.zalnodor.freedom.ui.MainActivity
import ir.zalnodor.freedom.ui.ServiceRegistrationCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AppServer

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val server = AppServer().start()

    @After
    fun tearDown() = server.stop()

    /** Signs up through the app (with two pending fields on the stored user), then starts it anew. */
    private fun startSignedIn(): MainActivity {
        val first = signIn(server)
        first.mainViewModel.saveUser(first.user!!.copy(field7 = "7", field8 = "8"))
        val activity = startApp(server)
        // the spinner selects the first plan by itself: its price for 10 units shows
        waitFor { activity.binding.calculatedPriceText.text.contains("30000") }
        return activity
    }

    @Test
    fun paidPlanIsRegisteredThenActivated() {
        val activity = startSignedIn()
        val b = activity.binding
        assertEquals(View.VISIBLE, b.purchaseServiceLayout.visibility)
        // the panel opens on the traffic that its price is for
        assertEquals(1, b.wantedTrafficBar.progress)
        assertEquals(activity.getString(R.string.wanted_traffic_text, 10), b.wantedTrafficText.text.toString())
        assertEquals(2, b.vspSelection.adapter.count)
        // the user picks the second plan (under Robolectric setSelection would report it twice)
        b.vspSelection.onItemSelectedListener!!.onItemSelected(b.vspSelection, null, 1, 1)
        waitFor { b.calculatedPriceText.text.contains("25000") }
        b.wantedTrafficBar.progress = 3
        waitFor { b.calculatedPriceText.text.contains("75000") }
        b.submitRequest1.performClick()
        waitFor { b.refreshPaymentStatus.visibility == View.VISIBLE }
        val trackId = activity.payment.trackId!!
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(server.url + "pay/" + trackId, page.dataString)
        b.refreshPaymentStatus.performClick()
        waitFor { ShadowToast.showedToast("پرداخت هنوز انجام نشده است.") }
        server.markPaid(trackId)
        b.refreshPaymentStatus.performClick()
        waitFor { ShadowToast.showedToast("سرویس با موفقیت فعالسازی شد.") }
        assertEquals(View.VISIBLE, b.homeLayout.visibility)
        assertEquals(30.0, server.account(PHONE).service!!.totalTraffic, 0.0)
        assertNull(activity.mainViewModel.getUser()!!.field8)
    }

    @Test
    fun failuresAfterPaymentAskForARefund() {
        val activity = startSignedIn()
        val b = activity.binding
        b.submitRequest1.performClick()
        waitFor { b.refreshPaymentStatus.visibility == View.VISIBLE }
        // registration rejected: the stand-in refuses an unpaid payment, as it does a used one
        activity.mainViewModel.sendPurchaseServiceRequest(activity.user!!, activity.payment, ServiceRegistrationCallback(activity))
        waitFor { b.errorOccurredText.text == "حین ثبت سرویس خطایی رخ داد.\nوجه شما تا 72 ساعت آتی عودت داده می شود." }
        // activation failed: the new service is depleted between its registration and activation
        val refunded = activity.payment.trackId
        b.submitRequest1.performClick()
        waitFor { activity.payment.trackId != refunded }
        server.markPaid(activity.payment.trackId!!)
        b.refreshPaymentStatus.performClick()
        waitFor { b.checkingServicesText.text == "در حال ثبت سرویس ..." }
        // the main looper stays still here, so the app handles the registration's reply only after this
        val account = server.account(PHONE)
        while (account.service == null) Thread.sleep(5)
        account.service = account.service!!.copy(remainingDays = 0)
        waitFor { b.errorOccurredText.text == "حین فعالسازی سرویس خطایی رخ داد.\nوجه شما تا 72 ساعت آتی عودت داده می شود." }
        val user = activity.mainViewModel.getUser()!!
        assertNull(user.field7)
        assertNull(user.field8)
    }

    @Test
    fun trafficBarNeverReachesZeroAndPricesOnlyAChosenPlan() {
        val activity = startApp(server)
        val bar = activity.binding.wantedTrafficBar
        bar.progress = 3
        bar.progress = 0
        assertEquals(1, bar.progress)
        assertEquals(activity.getString(R.string.wanted_traffic_text, 10), activity.binding.wantedTrafficText.text.toString())
        // nobody signed in and no plan chosen: asking a price here would fail
        assertEquals(View.GONE, activity.binding.calculatedPriceLayout.visibility)
    }
}
