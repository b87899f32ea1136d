/*
 * Adapts Retrofit's callback for a refund call to the app's ApiCallback. A 2xx response passes on
 * the parsed Payment, and an HTTP error passes on its error body parsed as a ResponseMsg. A
 * transport failure or an error body that is not JSON arrives as a Throwable.
 */
package ir.zalnodor.freedom.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Payment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RefundPaymentCallback(private val callback: ApiCallback<Payment>) : Callback<Payment> {

    override fun onResponse(call: Call<Payment>, response: Response<Payment>) {
        if (response.isSuccessful) {
            callback.onSuccessful(data = response.body()!!)
        } else {
            response.errorBody()?.let { errRes ->
                // the body can only be read once
                val errBody = errRes.string()
                val resMsg = try {
                    Gson().fromJson(errBody, ResponseMsg::class.java)
                } catch (e: JsonParseException) {
                    // A body that is not JSON, such as a gateway's error page, is a failure too.
                    return callback.onFailure(t = e)
                }
                // The raw error text, status code and status message are logged only after the
                // caller has been told of the failure.
                callback.onFailure(resMsg = resMsg).also {
                    Log.e(
                        "TAG",
                        "ERROR OCCURRED: $errBody || ${response.code()} || ${response.message()}"
                    )
                }
            }
        }
    }

    /**
     * Reached when no HTTP response arrives at all, such as on a network error, so there is no
     * body to parse.
     */
    override fun onFailure(call: Call<Payment>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
