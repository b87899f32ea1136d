/*
 * Keeps one V2Ray point for the whole process and drives it from the core service. startV2rayPoint
 * builds the selected server's config, registers a receiver for ACTION_SERVICE, runs the loop and
 * reports success or failure to the screen. The receiver answers a client's registration with the
 * current state, stops the core on request and measures delay. stopV2rayPoint acts only after a
 * start got past its config check, because it finds the service through the weak reference that
 * start sets.
 */
package ir.zalnodor.freedom.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ir.zalnodor.freedom.extension.registerAppReceiver
import ir.zalnodor.freedom.util.MessageUtil
import ir.zalnodor.freedom.util.MmkvManager
import ir.zalnodor.freedom.util.V2rayConfigUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libv2ray.Libv2ray
import libv2ray.V2RayPoint
import java.lang.ref.WeakReference

/**
 * Runs the V2Ray core inside the core service with the selected server's config, and reports its
 * state to the screen and the widget.
 */
object V2RayServiceManager {
    val v2rayPoint: V2RayPoint = Libv2ray.newV2RayPoint()
    /**
     * Held weakly so the service can be freed; null also means not started, which turns stop into
     * a no-op.
     */
    private var serviceControl: WeakReference<Service>? = null

    private val mMsgReceive = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.getIntExtra("key", 0)) {
                MessageUtil.MSG_REGISTER_CLIENT -> MessageUtil.sendMsg2UiService(ctx,
                    if (v2rayPoint.isRunning) MessageUtil.MSG_STATE_RUNNING else MessageUtil.MSG_STATE_NOT_RUNNING, "")
                MessageUtil.MSG_STATE_STOP -> stopV2rayPoint()
                MessageUtil.MSG_MEASURE_DELAY -> measureV2rayDelay(ctx)
            }
        }
    }

    fun startV2rayPoint(service: Service) {
        if (v2rayPoint.isRunning) return
        val result = MmkvManager.getSelectServer()?.let { V2rayConfigUtil.getV2rayConfig(service, it) }
        // A missing selected server gives a null result, which is reported as a failure just like
        // a bad config.
        if (result?.status != true) {
            MessageUtil.sendMsg2UiService(service, MessageUtil.MSG_STATE_START_FAILURE, "")
            return
        }
        serviceControl = WeakReference(service)
        service.registerAppReceiver(mMsgReceive, MessageUtil.ACTION_SERVICE)
        v2rayPoint.configureFileContent = result.content
        try {
            // A failing loop is only logged; isRunning afterwards decides which result gets sent.
            v2rayPoint.runLoop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MessageUtil.sendMsg2UiService(service,
            if (v2rayPoint.isRunning) MessageUtil.MSG_STATE_START_SUCCESS else MessageUtil.MSG_STATE_START_FAILURE, "")
    }

    fun stopV2rayPoint() {
        val service = serviceControl?.get() ?: return
        // Cleared first so that a second stop returns early and never unregisters the receiver
        // twice.
        serviceControl = null
        if (v2rayPoint.isRunning) v2rayPoint.stopLoop()
        MessageUtil.sendMsg2UiService(service, MessageUtil.MSG_STATE_STOP_SUCCESS, "")
        service.unregisterReceiver(mMsgReceive)
        service.stopSelf()
    }

    /** The current server's real delay in ms, -1 when it can't be reached, sent to the screen. */
    private fun measureV2rayDelay(ctx: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val delay = try {
                v2rayPoint.measureDelay()
            } catch (e: Exception) {
                -1L
            }
            MessageUtil.sendMsg2UiService(ctx, MessageUtil.MSG_MEASURE_DELAY_SUCCESS, delay)
        }
    }
}
