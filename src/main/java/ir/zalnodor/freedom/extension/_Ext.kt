/*
 * Shows short toasts from any Context, given a string resource or text, and formats milliseconds
 * as uncapped minutes:seconds, so 3,725,000 gives 62:05.
 */
package ir.zalnodor.freedom.extension

import android.content.Context
import android.widget.Toast

fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** Milliseconds as mm:ss. */
fun Long.asTime(): String = "%02d:%02d".format(this / 60_000, this / 1_000 % 60)
