/*
 * Handles the answer to a service-registration request and steers the main activity through any
 * recovery that follows. On success, the payment's trackId is stored on the user's service, the
 * user is saved and the home layout is shown. A server-side rejection clears the service and the
 * saved payment, then asks for a refund through RefundPaymentCallback. A failure with no response
 * first asks the server for the service. If the service is found, the registration is treated as
 * done; if the lookup also fails, a refund is requested.
 */
package ir.zalnodor.freedom.ui

import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Payment
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.extension.toast

class ServiceRegistrationCallback(
	private val mainActivity: MainActivity,
) : ApiCallback<ResponseMsg> {
	override fun onSuccessful(responseObject: ResponseMsg) {
		mainActivity.binding.run {
			checkingServices.visibility = GONE
			homeLayout.visibility = VISIBLE
		}
		mainActivity.user = mainActivity.user?.copy(
			service = mainActivity.user?.service?.copy(
				trackId = mainActivity.payment.trackId
			)
		)
		mainActivity.mainViewModel.saveUser(mainActivity.user!!)
		mainActivity.toast("سرویس با موفقیت ثبت شد.")
		mainActivity.getUserService(true)
	}

	override fun onFailure(response: ResponseMsg?, t: Throwable?) {
		Log.i("TAG", "Service registration error: ${response?.message}")
		if (response != null)
			Log.e("TAG", "Service registration failed: ${response.message}")
		else
			Log.e("TAG", "Service registration failed: ${t?.message}")
		if (response != null) {
			// The server rejected the registration: drop the service and ask for a refund
			mainActivity.user = mainActivity.user!!.copy(service = null)
			mainActivity.mainViewModel.saveUser(mainActivity.user!!)
			// The refund below still passes mainActivity.payment, so that field must hold the
			// payment at this point.
			mainActivity.saveUsersPayment(null)
			mainActivity.binding.checkingServicesText.text = "در حال ثبت درخواست عودت وجه ..."
			mainActivity.mainViewModel.sendRefundPaymentRequest(
				payment = mainActivity.payment,
				RefundPaymentCallback(mainActivity)
			)
		} else {
			// No response from the server: check whether the service was registered anyway
			mainActivity.mainViewModel.sendGetServiceRequest(
				user = mainActivity.user!!,
				apiCallback = object : ApiCallback<Service> {
					// The service exists on the server, so the registration is treated as
					// successful. The trackId is recorded, the payment is cleared and activation
					// starts.
					override fun onSuccessful(responseObject: Service) {
						mainActivity.binding.run {
							checkingServices.visibility = GONE
							homeLayout.visibility = VISIBLE
						}
						mainActivity.toast("سرویس با موفقیت ثبت و فعالسازی شد.")
						mainActivity.user = mainActivity.user!!.copy(
							service = mainActivity.user!!.service!!.copy(
								trackId = mainActivity.payment.trackId
							),
							payment = null
						)
						mainActivity.mainViewModel.saveUser(mainActivity.user!!)
						mainActivity.saveUsersPayment(null)
						AlertDialog
							.Builder(mainActivity)
							.setIcon(R.drawable.ic_warning)
							.setTitle("لطفاً صبر کنید!!!")
							.setMessage(
								"ممکن است تا فعالسازی کامل حداکثر 5 دقیقه زمان نیاز باشد!\n" +
										"لطفاً شکیبا باشید."
							)
							.setPositiveButton("متوجه شدم") { diag, _ ->
								diag.dismiss()
							}
							.setCancelable(false)
							.show()
						// Configuration uses the Service returned by the server, not the locally
						// copied one.
						mainActivity.doConfigService(responseObject)
					}

					override fun onFailure(response: ResponseMsg?, t: Throwable?) {
						mainActivity.binding.checkingServicesText.text =
							"در حال ثبت درخواست عودت وجه ..."
						mainActivity.mainViewModel.sendRefundPaymentRequest(
							payment = mainActivity.payment,
							object : ApiCallback<Payment> {
								override fun onSuccessful(responseObject: Payment) {
									if (response != null)
										Log.e(
											"TAG",
											"Service registration failed: ${response.message}"
										)
									else
										Log.e(
											"TAG",
											"Service registration failed: ${t?.message}"
										)
									mainActivity.binding.run {
										checkingServices.visibility = GONE
										errorOccurred.visibility = VISIBLE
										errorOccurredText.text =
											"حین ثبت سرویس خطایی رخ داد.\nوجه شما تا 72 ساعت آتی عودت داده می شود."
									}
								}

								// These parameters shadow the outer ones, so the logs below report
								// the refund failure itself.
								override fun onFailure(response: ResponseMsg?, t: Throwable?) {
									if (response != null)
										Log.e(
											"TAG",
											"Service registration failed: ${response.message}"
										)
									else
										Log.e(
											"TAG",
											"Service registration failed: ${t?.message}"
										)
									// This gives the same screen state as
									// RefundPaymentCallback.onFailure, but without its "Refund
									// payment failed" log prefix.
									mainActivity.binding.run {
										checkingServices.visibility = GONE
										errorOccurred.visibility = VISIBLE
										errorOccurredText.text =
											"حین ثبت سرویس خطایی رخ داد.\nجهت عودت وجه، با پشتیبانی تماس بگیرید."
									}
								}
							}
						)
					}
				}
			)
		}
	}
}
