/*
 * Sends integer-coded messages, each with a Serializable payload, between the screen, the widget
 * and the services. Core-service and screen messages go out as broadcasts on ACTION_SERVICE or
 * ACTION_ACTIVITY, while test requests start V2RayTestService directly. Codes below 10 go to the
 * core service and the rest come back from it. For example, MainViewModel sends MSG_MEASURE_DELAY
 * (6) and handles the answer as MSG_MEASURE_DELAY_SUCCESS (61).
 */
package ir.zalnodor.freedom.util

import android.content.Context
import android.content.Intent
import ir.zalnodor.freedom.service.V2RayTestService
import java.io.Serializable

/**
 * Messages between the screen, the widget and the services: a "key" (the message code) and a
 * "content".
 */
object MessageUtil {
    const val ACTION_SERVICE = "ir.zalnodor.freedom.action.service"
    const val ACTION_ACTIVITY = "ir.zalnodor.freedom.action.activity"

    // to the core service
    const val MSG_REGISTER_CLIENT = 1
    const val MSG_STATE_STOP = 4
    const val MSG_MEASURE_DELAY = 6
    const val MSG_MEASURE_CONFIG = 7

    // to the screen and the widget
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_START_FAILURE = 32
    const val MSG_STATE_STOP_SUCCESS = 41
    const val MSG_MEASURE_DELAY_SUCCESS = 61
    const val MSG_MEASURE_CONFIG_SUCCESS = 71

    fun sendMsg2Service(ctx: Context, what: Int, content: Serializable) = sendMsg(ctx, ACTION_SERVICE, what, content)

    fun sendMsg2UiService(ctx: Context, what: Int, content: Serializable) = sendMsg(ctx, ACTION_ACTIVITY, what, content)

    fun sendMsg2TestService(ctx: Context, what: Int, content: Serializable) {
        // startService hands the intent to the service's start command rather than to a receiver,
        // but it keeps the same "key" and "content" extras, so one reader can handle both kinds of
        // message.
        ctx.startService(Intent(ctx, V2RayTestService::class.java).putExtra("key", what).putExtra("content", content))
    }

    private fun sendMsg(ctx: Context, action: String, what: Int, content: Serializable) {
        // setPackage limits delivery to receivers in this app. Receivers read "key" with a default
        // of 0, which matches no code, so both extra names must stay in step with every reader.
        ctx.sendBroadcast(Intent(action).setPackage(ctx.packageName).putExtra("key", what).putExtra("content", content))
    }
}
