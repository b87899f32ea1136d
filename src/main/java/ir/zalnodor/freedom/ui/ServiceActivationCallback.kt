/*
 * Handles the server's answer to a service request for MainActivity, and branches on whether the
 * request was an activation. A successful answer ends in activity.doConfigService. On failure, an
 * activation sends a refund request and clears the stored user fields. A plain check first stops a
 * running V service, then acts on the error message: it chains an allocate-then-get request, sends
 * the user to purchase, forces a fresh login, or shows the error panel. The callback writes
 * directly to the activity's user, view model and view binding, so it must run where those views
 * may be touched.
 */
package ir.zalnodor.freedom.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Payment
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.extension.toast
import ir.zalnodor.freedom.util.Utils

/**
 * activate chooses between the activation flow and the status-check flow in both callbacks, and
 * activity supplies all the state that is read and changed.
 */
class ServiceActivationCallback(private val activate: Boolean, private val activity: MainActivity
) : ApiCallback<Service> {
    override fun onSuccessful(
        responseObject: Service
    ) {
        if (activate) {
            activity.toast("سرویس با موفقیت فعالسازی شد.")
            // The user is copied with field8 cleared and then saved through the view model, so the
            // stored copy matches the one in memory; the !! assumes a user is already set.
            activity.user = activity.user!!.copy(field8 = null)
            activity.mainViewModel.saveUser(activity.user!!)
            // Because the dialog is not cancelable, only its single button, which dismisses it,
            // can close it.
            AlertDialog.Builder(
                activity
            )
                .setIcon(R.drawable.ic_warning)
                .setTitle("لطفاً صبر کنید!!!")
                .setMessage("ممکن است تا فعالسازی کامل حداکثر 5 دقیقه زمان نیاز باشد!\nلطفاً شکیبا باشید.")
                .setPositiveButton(
                    "متوجه شدم"
                ) { di: DialogInterface, i: Int -> di.dismiss() }
                .setCancelable(false)
                .show()
        }
        // Runs for both flows, after the activation-only toast, save and dialog.
        activity.doConfigService(responseObject)
    }

    override fun onFailure(
        response: ResponseMsg?,
        t: Throwable?
    ) {
        if (activate) {
            activity.toast("خطا در فعالسازی سرویس: " + response?.message)
            // The progress text is updated before the refund call, so the panel shows the pending
            // refund while the request runs.
            activity.binding.checkingServicesText.text = "در حال ثبت درخواست عودت وجه ..."
            // Refunds activity.payment. Both outcomes hide the progress panel, show the error
            // panel and clear the saved payment; they differ only in whether the message promises
            // a refund or asks the user to contact support.
            activity.mainViewModel.sendRefundPaymentRequest(
                activity.payment,
                object : ApiCallback<Payment> {
                    override fun onSuccessful(
                        responseObject: Payment
                    ) {
                        activity.binding.checkingServices.visibility = View.GONE
                        activity.binding.errorOccurred.visibility = View.VISIBLE
                        activity.binding.errorOccurredText.text =
                            "حین فعالسازی سرویس خطایی رخ داد.\nوجه شما تا 72 ساعت آتی عودت داده می شود."
                        activity.saveUsersPayment(null)
                    }

                    override fun onFailure(
                        response: ResponseMsg?,
                        t: Throwable?
                    ) {
                        activity.binding.checkingServices.visibility = View.GONE
                        activity.binding.errorOccurred.visibility = View.VISIBLE
                        activity.binding.errorOccurredText.text =
                            "حین فعالسازی سرویس خطایی رخ داد.\nجهت عودت وجه، با پشتیبانی تماس بگیرید."
                        activity.saveUsersPayment(null)
                    }
                })
            // These lines run as soon as the refund request is issued, whatever its result, and
            // clear field7 and field8 before saving the user.
            activity.user =
                activity.user!!.copy(field7 = null,
                    field8 = null)
            activity.mainViewModel.saveUser(activity.user!!)
        } else {
            // Only a value of exactly true stops the service, so a null LiveData value counts as
            // not running.
            if (activity.mainViewModel.isRunning.value == true) {
                Utils.stopVService(
                    activity,
                    activity.mainViewModel
                )
            }
            // This is an exact match, unlike the contains checks below and unlike the other
            // user-not-found messages further down. This path asks the server to allocate a
            // service, then fetches that service and configures it.
            if (response?.message == "xuser not found") {
                activity.binding.checkingServices.visibility = View.VISIBLE
                activity.binding.checkingServicesText.text = "در حال تخصیص سرویس ..."
                activity.mainViewModel.sendAllocateServiceRequest(activity.user!!,
                    object : ApiCallback<ResponseMsg> {
                        override fun onSuccessful(
                            responseObject: ResponseMsg
                        ) {
                            // Allocation succeeded, so the service is fetched with the same user,
                            // and a successful fetch configures it just like the top-level success
                            // path.
                            activity.binding.checkingServicesText.text = "در حال دستیابی سرویس ..."
                            activity.mainViewModel.sendGetServiceRequest(activity.user!!,
                                object : ApiCallback<Service> {
                                    override fun onSuccessful(
                                        responseObject: Service
                                    ) {
                                        activity.doConfigService(responseObject)
                                    }

                                    override fun onFailure(
                                        response: ResponseMsg?,
                                        t: Throwable?
                                    ) {
                                        activity.binding.checkingServices.visibility = View.GONE
                                        if (response?.message != null) {
                                            // If the fetch still reports this message, the user is
                                            // sent to purchase. A "service not found" or "service
                                            // depleted" message also sends the user to purchase,
                                            // but after a toast and with true.
                                            if (response.message == "xuser not found") {
                                                activity.doPurchaseService()
                                            } else if (response.message.contains("service not found") || response.message.contains(
                                                    "service depleted"
                                                )
                                            ) {
                                                activity.binding.checkingServices.visibility =
                                                    View.GONE
                                                activity.toast(
                                                    "سرویس شما به پایان رسیده است یا یافت نشد!"
                                                )
                                                activity.doPurchaseService(true)
                                            } else {
                                                activity.binding.checkingServices.visibility =
                                                    View.GONE
                                                activity.binding.errorOccurred.visibility =
                                                    View.VISIBLE
                                                activity.binding.errorOccurredText.text =
                                                    "خطا حین دستیابی به سرویس: " + response.message
                                            }
                                        } else if (t != null) {
                                            // With no message, the throwable's text is shown; with
                                            // neither a message nor a throwable, a generic
                                            // unknown-error text is shown.
                                            activity.binding.checkingServices.visibility =
                                                View.GONE
                                            activity.binding.errorOccurred.visibility =
                                                View.VISIBLE
                                            activity.binding.errorOccurredText.text =
                                                "خطا حین دستیابی به سرویس: " + t.message
                                        } else {
                                            activity.binding.checkingServices.visibility =
                                                View.GONE
                                            activity.binding.errorOccurred.visibility =
                                                View.VISIBLE
                                            activity.binding.errorOccurredText.text =
                                                "خطا حین دستیابی به سرویس: خطای ناشناخته"
                                        }
                                    }
                                })
                        }

                        override fun onFailure(
                            response: ResponseMsg?,
                            t: Throwable?
                        ) {
                            activity.binding.checkingServices.visibility = View.GONE
                            // Only this exact allocation error leads to purchase; any other
                            // failure goes to activity.showError with the allocation context.
                            if (response?.message == "user not found in service db") {
                                activity.doPurchaseService()
                            } else {
                                activity.showError(response, t, "خطا حین تخصیص سرویس")
                            }
                        }
                    })
            } else if (response?.message?.contains("service not found") == true || response?.message?.contains(
                    "service depleted"
                ) == true
            ) {
                // Reached when the message contains either phrase; the == true comparisons make a
                // null response or message fall through to the final branch.
                activity.binding.checkingServices.visibility = View.GONE
                activity.toast("سرویس شما به پایان رسیده است یا یافت نشد!")
                activity.doPurchaseService(true)
            } else {
                activity.binding.checkingServices.visibility = View.GONE
                if (response != null) {
                    // Here response is non-null but its message may be anything. "user not found"
                    // must match exactly, so it does not catch the longer messages handled above.
                    if (response.message.contains("token handle error") || response.message == "user not found") {
                        Toast.makeText(
                            activity,
                            "به دلیل مسائل امنیتی، ملزم به ورود مجدد به برنامه هستید.",
                            Toast.LENGTH_LONG
                        ).show()
                        // The user is cleared in memory and in storage before MainActivity
                        // restarts, which is what forces the new login.
                        activity.user = null
                        activity.mainViewModel.saveUser(null)
                        activity.startActivity(
                            Intent(
                                activity,
                                MainActivity::class.java
                            )
                        )
                    } else {
                        activity.binding.errorOccurred.visibility = View.VISIBLE
                        activity.binding.errorOccurredText.text =
                            "خطا حین بررسی سرویس: " + response.message
                    }
                } else {
                    // With no response, the throwable's message is shown if there is one,
                    // otherwise a generic unknown-error text.
                    if (t != null) {
                        activity.binding.errorOccurred.visibility = View.VISIBLE
                        activity.binding.errorOccurredText.text = "خطا حین بررسی سرویس: " + t.message
                    } else {
                        activity.binding.errorOccurred.visibility = View.VISIBLE
                        activity.binding.errorOccurredText.text =
                            "خطا حین بررسی سرویس: خطای ناشناخته"
                    }
                }
            }
        }
    }
}
