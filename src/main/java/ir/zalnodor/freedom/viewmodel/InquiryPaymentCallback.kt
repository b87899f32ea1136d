/*
 * Passes the outcome of a Retrofit call for a Payment to an ApiCallback. A 2xx Payment goes to
 * onSuccessful. Error statuses yield a ResponseMsg decoded from the error body for onFailure, and
 * exceptions thrown by the call reach onFailure as throwables.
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

class InquiryPaymentCallback(private val callback: ApiCallback<Payment>) : Callback<Payment> {

    override fun onResponse(call: Call<Payment>, response: Response<Payment>) {
        if (response.isSuccessful) {
            callback.onSuccessful(response.body()!!)
        } else {
            // Without an error body, a failed status is dropped and the ApiCallback is never told.
            response.errorBody()?.let {
                // The body can only be read once
                val errorText = it.string()
                val resMsg = try {
                    Gson().fromJson(errorText, ResponseMsg::class.java)
                } catch (e: JsonParseException) {
                    // A body that is not JSON, such as a gateway's error page, is a failure too.
                    return callback.onFailure(t = e)
                }
                callback.onFailure(resMsg)
                Log.e("TAG", "ERROR OCCURRED: $errorText || ${response.code()} || ${response.message()}")
            }
        }
    }

    /**
     * Prints the stack trace, then forwards the same throwable to the ApiCallback.
     */
    override fun onFailure(call: Call<Payment>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
