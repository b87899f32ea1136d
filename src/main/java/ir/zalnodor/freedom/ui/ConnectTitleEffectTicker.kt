/*
 * Called with the milliseconds left on a countdown and recolors the connection status title to
 * match the activity's connectLevel. The countdown value itself is ignored.
 */
package ir.zalnodor.freedom.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import ir.zalnodor.freedom.R

class ConnectTitleEffectTicker(
    private val activity: MainActivity
) : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
        // Grey is applied first on every tick, so the title is grey before the level 0 branch
        // calls showTitleConnectingEffect and before the other branches set their color.
        activity.binding.connectServiceStatus.setTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_fab_grey))
        )
        // 0 keeps the blinking effect going, 1 marks the title orange, anything else grey
        when (activity.connectLevel) {
            0 -> activity.showTitleConnectingEffect()
            1 -> activity.binding.connectServiceStatus
                .setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_fab_orange)))
            else -> activity.binding.connectServiceStatus
                .setTextColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_fab_grey)))
        }
    }
}
