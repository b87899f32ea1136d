/*
 * Registers receivers for app-internal broadcasts, marking them not exported where the platform
 * allows it.
 */
package ir.zalnodor.freedom.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

/** Registers a receiver for the app's own broadcasts. */
fun Context.registerAppReceiver(receiver: BroadcastReceiver, action: String) {
    // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the two-argument call.
    if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
    else registerReceiver(receiver, IntentFilter(action))
}
