/*
 * Two-minute countdown ticking once per second that shows the remaining time on the resend label,
 * then restores the plain label and enables the button.
 */
package ir.zalnodor.freedom.ui

import android.os.CountDownTimer
import ir.zalnodor.freedom.extension.asTime

class ResendCodeTimer(
    private val activity: MainActivity
) : CountDownTimer(120_000, 1_000) {

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.resendVerifyCode.text = "ارسال مجدد   (${millisUntilFinished.asTime()})"
    }

    override fun onFinish() {
        activity.binding.resendVerifyCode.text = "ارسال مجدد"
        activity.binding.resendVerifyCode.isEnabled = true
    }
}
