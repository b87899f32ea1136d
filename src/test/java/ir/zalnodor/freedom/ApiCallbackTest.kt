/*
 * Checks that server replies reach the right ApiCallback method when calls go through
 * MainViewModel. getServiceRepliesReachTheRightCallback signs in against AppServer, then expects a
 * body on success, a ResponseMsg for a rejected token, and an IOException once the server is down.
 * errorPageThatIsNotJsonIsReportedAsAFailure points the app at a raw HTTP server that answers
 * every path with a 502 HTML page. It then requires every send method to end in onFailure with a
 * JsonParseException, and the sign-up panel to show that failure as a toast.
 */
package ir.zalnodor.freedom

import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpServer
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Payment
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.dto.user.User
import ir.zalnodor.freedom.ui.MainActivity
import ir.zalnodor.freedom.viewmodel.MainViewModel
import ir.zalnodor.freedom.viewmodel.SettingsStorageProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.AppServer
import java.io.IOException
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiCallbackTest {
    /**
     * JUnit builds a new instance for each test, so each test method gets its own running
     * AppServer, and tearDown stops it.
     */
    private val server = AppServer().start()

    @After
    fun tearDown() = server.stop()

    /** What reached the callback: the body on success, else the error message, else the failure. */
    private fun getService(activity: MainActivity, user: User): Any {
        // The callbacks run on the main executor, so result is filled only while waitFor lets the
        // main looper work.
        var result: Any? = null
        activity.mainViewModel.sendGetServiceRequest(user, object : ApiCallback<Service> {
            override fun onSuccessful(data: Service) {
                result = data
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
                // An error body's message takes precedence over the throwable, and both arrive
                // through the same onFailure.
                result = resMsg ?: t
            }
        })
        waitFor { result != null }
        return result!!
    }

    @Test
    fun getServiceRepliesReachTheRightCallback() {
        val activity = signIn(server)
        val user = activity.user!!
        val service = Service("آلمان", 20.0, 5.0, 30)
        server.account(PHONE).apply { this.service = service; allocated = true }
        // The expected subscription is the server URL, then "sub/", then the user's token, added
        // to the stored service.
        assertEquals(service.copy(subscription = server.url + "sub/" + user.token), getService(activity, user))
        // A wrong token gets an error reply whose JSON body is parsed into ResponseMsg.
        assertEquals(ResponseMsg("token handle error"), getService(activity, user.copy(token = "wrong")))
        server.stop()
        // With the server stopped the connection is refused, and Retrofit's onFailure passes the
        // IOException through.
        assertTrue(getService(activity, user) is IOException)
    }

    @Test
    fun errorPageThatIsNotJsonIsReportedAsAFailure() {
        val page = "<html><body>502 Bad Gateway</body></html>".toByteArray()
        // Port 0 lets the OS pick a free port. The handler answers every path with status 502 and
        // the HTML page.
        val gateway = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(502, page.size.toLong()); ex.responseBody.use { it.write(page) } }
            start()
        }
        // Set before the activity is built, because the ViewModel reads the base URL only on its
        // first API call.
        SettingsStorageProvider().encode(MainViewModel.KEY_BASE_URL, "http://localhost:${gateway.address.port}/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val failures = mutableListOf<Throwable?>()
        fun <T> record() = object : ApiCallback<T> {
            override fun onSuccessful(data: T) = fail("502 taken as success")
            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) { failures += t }
        }
        val vm = activity.mainViewModel
        val user = User("ali", PHONE, token = "t")
        val payment = Payment("آلمان", 10, trackId = "1")
        vm.sendSignUpRequest(user, record())
        vm.sendVerifyPhoneRequest(user, record())
        vm.sendSignInRequest(user, record())
        vm.sendGetVspListRequest(user, record())
        vm.sendCalculatePriceRequest(user, payment, record())
        vm.sendBeginPaymentRequest(user, payment, record())
        vm.sendInquiryPaymentRequest(user, payment, record())
        vm.sendPurchaseServiceRequest(user, payment, record())
        vm.sendAllocateServiceRequest(user, record())
        vm.sendGetServiceRequest(user, record())
        vm.sendGetLinksRequest(user, record())
        vm.sendGetNotificationRequest(user, record())
        vm.sendRefundPaymentRequest(payment, record())
        // 13 is one failure per send call above, and all of them share this list.
        waitFor { failures.size == 13 }
        // Every endpoint's callback class must turn an unparseable error body into onFailure(t =
        // e), as GetVspListCallback does.
        assertTrue(failures.all { it is JsonParseException })
        // on the sign-up panel the failure shows as a message instead of stopping the app
        activity.binding.signupUsername.editText!!.setText("ali")
        activity.binding.signupPhone.editText!!.setText(PHONE)
        activity.binding.signupLoginBtn.performClick()
        // Gson's parse error for a non-object body names BEGIN_OBJECT, so the toast is the
        // parser's message.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("BEGIN_OBJECT") == true }
        gateway.stop(0)
    }
}
