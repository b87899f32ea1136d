/*
 * Shows the result of a refund request on the main screen. Both outcomes hide the
 * checking-services view and show the error panel, and only the message differs. On success the
 * user is told the money comes back within 72 hours. On failure the server message (or the
 * throwable's message) is logged and the user is sent to support.
 */
package ir.zalnodor.freedom.ui

import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Payment

class RefundPaymentCallback(private val mainActivity: MainActivity) : ApiCallback<Payment> {
	override fun onSuccessful(responseObject: Payment) {
		mainActivity.binding.run {
			checkingServices.visibility = GONE
			errorOccurred.visibility = VISIBLE
			errorOccurredText.text =
				"حین ثبت سرویس خطایی رخ داد.\nوجه شما تا 72 ساعت آتی عودت داده می شود."
		}
	}

	override fun onFailure(response: ResponseMsg?, t: Throwable?) {
		if (response != null)
			Log.e("TAG", "Refund payment failed: ${response.message}")
		else
			Log.e("TAG", "Refund payment failed: ${t?.message}")
		mainActivity.binding.run {
			checkingServices.visibility = GONE
			errorOccurred.visibility = VISIBLE
			errorOccurredText.text =
				"حین ثبت سرویس خطایی رخ داد.\nجهت عودت وجه، با پشتیبانی تماس بگیرید."
		}
	}
}
