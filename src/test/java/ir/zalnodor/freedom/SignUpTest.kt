package ir.zalnodor.freedom

import android.view.View
import ir.zalnodor.freedom.dto.user.User
import ir.zalnodor.freedom.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.AppServer

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val server = AppServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun signUpThenSignInStoresTheUserAndChecksTheService() {
        val activity = startApp(server)
        val b = activity.binding
        b.signupUsername.editText!!.setText("ali")
        b.signupPhone.editText!!.setText("09120000000")
        b.signupLoginBtn.performClick()
        waitFor { b.verifyLayout.visibility == View.VISIBLE }
        assertFalse(b.resendVerifyCode.isEnabled)
        activity.mainViewModel.updateOtpAction.value = server.account("09120000000").code
        b.signupLoginBtn.performClick()
        waitFor { activity.user?.token != null }
        assertEquals("09120000000", activity.mainViewModel.getUser()!!.phone)
        // a new user has no service yet: the check goes on to the purchase panel
        waitFor { b.purchaseServiceLayout.visibility == View.VISIBLE }
    }

    @Test
    fun emptyFieldIsRefused() {
        val activity = startApp(server)
        activity.binding.signupUsername.editText!!.setText("ali")
        activity.binding.signupLoginBtn.performClick()
        assertEquals("نام کاربری و شماره تلفن را وارد کنید.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.verifyLayout.visibility)
    }

    @Test
    fun wrongCodeShowsTheServerError() {
        val activity = startApp(server)
        val b = activity.binding
        b.signupUsername.editText!!.setText("ali")
        b.signupPhone.editText!!.setText("0912")
        b.signupLoginBtn.performClick()
        waitFor { b.verifyLayout.visibility == View.VISIBLE }
        b.verifyCode.editText!!.setText("1")
        b.signupLoginBtn.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "wrong code" }
        assertEquals(null, activity.mainViewModel.getUser())
    }
}
