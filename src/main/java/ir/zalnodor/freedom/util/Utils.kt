/*
 * Holds small app-wide helpers: a night-mode check, lenient base64 decoding, a blocking HTTP GET,
 * and starting and stopping the proxy core. Starting is an explicit startService on
 * V2RayProxyOnlyService. Stopping is only a MSG_STATE_STOP broadcast through MessageUtil, so it
 * takes effect only while the service listens on ACTION_SERVICE.
 */
package ir.zalnodor.freedom.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.extension.toast
import ir.zalnodor.freedom.service.V2RayProxyOnlyService
import ir.zalnodor.freedom.viewmodel.MainViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

object Utils {
    /**
     * Infix `and` binds tighter than `==`, so the night bits are masked first. Both "no" and
     * "undefined" night modes give false.
     */
    fun getDarkModeStatus(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** Base64, standard or URL-safe, padded or not. */
    fun decode(text: String): String =
        String(Base64.getMimeDecoder().decode(text.trim().replace('-', '+').replace('_', '/')))

    /**
     * Blocks the calling thread for up to 15 s to connect plus 15 s per read. It returns the whole
     * body as UTF-8 text, and an error status or timeout surfaces as an IOException from
     * inputStream.
     */
    fun getUrlContentWithCustomUserAgent(url: String): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 15_000
        conn.readTimeout = 15_000
        conn.setRequestProperty("User-agent", "freedom")
        try {
            return conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            // Runs whether the read succeeded or threw, so the connection is released on both
            // paths.
            conn.disconnect()
        }
    }

    fun startVService(context: Context) {
        context.toast(R.string.toast_services_start)
        context.startService(Intent(context, V2RayProxyOnlyService::class.java))
    }

    /** Starts the core with the selected server; without one it says so and does not start. */
    fun startVServiceFromToggle(context: Context): Boolean {
        // A missing selection stops the start here, with only the toast as feedback, and the
        // caller gets false.
        if (MmkvManager.getSelectServer().isNullOrEmpty()) {
            context.toast("هیچ سروری انتخاب نشده است.")
            return false
        }
        startVService(context)
        return true
    }

    fun stopVService(context: Context) {
        context.toast(R.string.toast_services_stop)
        // The payload is an empty string, because the service acts on the key alone.
        MessageUtil.sendMsg2Service(context, MessageUtil.MSG_STATE_STOP, "")
    }

    fun stopVService(context: Context, mainViewModel: MainViewModel) {
        stopVService(context)
        // Flips the UI state at once instead of waiting for MSG_STATE_STOP_SUCCESS. When that
        // broadcast arrives, the receiver sets false again.
        mainViewModel.isRunning.value = false
    }
}
