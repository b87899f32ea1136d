/*
 * Each start intent that carries the measure message runs one delay test on IO. The pair's second
 * item is the config that gets measured, and its first item is sent back unchanged with the
 * result, or with -1 when measuring throws.
 */
package ir.zalnodor.freedom.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ir.zalnodor.freedom.util.MessageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libv2ray.Libv2ray

/** Measures a server's real delay through its core config (message 7) and sends it back with its guid. */
class V2RayTestService : Service() {
    /**
     * One IO scope is shared by every start, so several measurements can run at the same time.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getIntExtra("key", 0) == MessageUtil.MSG_MEASURE_CONFIG) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val content = intent.getSerializableExtra("content") as Pair<String, String>
            scope.launch {
                val delay = try {
                    Libv2ray.measureOutboundDelay(content.second)
                } catch (e: Exception) {
                    -1L
                }
                MessageUtil.sendMsg2UiService(this@V2RayTestService, MessageUtil.MSG_MEASURE_CONFIG_SUCCESS, Pair(content.first, delay))
            }
        }
        // The service is not restarted after being killed, so a lost test is not run again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
