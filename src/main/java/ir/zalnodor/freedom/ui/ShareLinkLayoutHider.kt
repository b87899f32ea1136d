/*
 * Tick callback that ignores the remaining time and sets the share link layout to GONE.
 */
package ir.zalnodor.freedom.ui

import android.view.View

class ShareLinkLayoutHider(
    private val activity: MainActivity
) : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
        activity.binding.shareLinkLayout.visibility = View.GONE
    }
}
