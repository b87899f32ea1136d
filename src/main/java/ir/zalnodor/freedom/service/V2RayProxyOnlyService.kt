package ir.zalnodor.freedom.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The core service: the core runs as a local proxy while this service lives. */
class V2RayProxyOnlyService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        V2RayServiceManager.startV2rayPoint(this)
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        V2RayServiceManager.stopV2rayPoint()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
