/*
 * Checks sign-up through MainActivity's panel against the AppServer: the code request, the resend
 * timer, sign-in with the right code, and the refusals. After sign-in the user is stored with a
 * token. With no service yet, the check moves on to the purchase panel. A missing field is refused
 * before any request, and a wrong code shows the server's error text.
 */
package ir.zalnodor.freedom

import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import standin.AppServer

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val server = AppServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun signUpThenSignInStoresTheUserAndChecksTheService() {
        // Returns once the verify panel shows, so a code has been issued.
        val activity = requestCode(server)
        val b = activity.binding
        // Resend stays disabled for a while after a code is sent.
        assertFalse(b.resendVerifyCode.isEnabled)
        // after 120 s resend is open again and asks for a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertTrue(b.resendVerifyCode.isEnabled)
        val firstCode = server.account(PHONE).code
        b.resendVerifyCode.performClick()
        waitFor { !b.resendVerifyCode.isEnabled }
        // The resend replaced the account's code with a new one.
        assertNotEquals(firstCode, server.account(PHONE).code)
        // The code is set through the view model's LiveData instead of being typed into the field.
        activity.mainViewModel.updateOtpAction.value = server.account(PHONE).code
        b.signupLoginBtn.performClick()
        // The user holds a token only once sign-in has succeeded.
        waitFor { activity.user?.token != null }
        assertEquals(PHONE, activity.mainViewModel.getUser()!!.phone)
        // a new user has no service yet: the check goes on to the purchase panel
        waitFor { b.purchaseServiceLayout.visibility == View.VISIBLE }
    }

    @Test
    fun emptyFieldIsRefused() {
        val activity = startApp(server)
        // Only the username is filled in, so the phone is empty.
        activity.binding.signupUsername.editText!!.setText("ali")
        activity.binding.signupLoginBtn.performClick()
        assertEquals("نام کاربری و شماره تلفن را وارد کنید.", ShadowToast.getTextOfLatestToast())
        // The refusal happens before any request, so the verify panel never opens.
        assertEquals(View.GONE, activity.binding.verifyLayout.visibility)
    }

    @Test
    fun wrongCodeShowsTheServerError() {
        // A short phone number is still enough to get a code.
        val activity = requestCode(server, "0912")
        val b = activity.binding
        // "1" differs from the account's code, so the server answers with its error, which the app
        // shows as a toast.
        b.verifyCode.editText!!.setText("1")
        b.signupLoginBtn.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "wrong code" }
        assertEquals(null, activity.mainViewModel.getUser())
    }
}
