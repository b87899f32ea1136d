package ir.zalnodor.freedom

import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.dto.user.User
import ir.zalnodor.freedom.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ApiCallbackTest {
    private val server = AppServer().start()

    @After
    fun tearDown() = server.stop()

    /** What reached the callback: the body on success, else the error message, else the failure. */
    private fun getService(activity: MainActivity, user: User): Any {
        var result: Any? = null
        activity.mainViewModel.sendGetServiceRequest(user, object : ApiCallback<Service> {
            override fun onSuccessful(data: Service) {
                result = data
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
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
        assertEquals(service.copy(subscription = server.url + "sub/" + user.token), getService(activity, user))
        assertEquals(ResponseMsg("token handle error"), getService(activity, user.copy(token = "wrong")))
        server.stop()
        assertTrue(getService(activity, user) is IOException)
    }
}
