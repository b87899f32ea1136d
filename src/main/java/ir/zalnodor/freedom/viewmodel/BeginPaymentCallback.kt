/*
 * Forwards the result of a Retrofit call for a Payment to an ApiCallback. A success delivers the
 * Payment. An error status is decoded from its body as a ResponseMsg rather than a Payment and
 * goes to onFailure.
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

class BeginPaymentCallback(private val callback: ApiCallback<Payment>) : Callback<Payment> {

    override fun onResponse(call: Call<Payment>, response: Response<Payment>) {
        if (response.isSuccessful) {
            callback.onSuccessful(response.body()!!)
        } else {
            // When a non-2xx response has no error body, neither onSuccessful nor onFailure is
            // called.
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
     * Retrofit calls this for network or conversion errors rather than HTTP statuses; the stack
     * trace is printed before the throwable is forwarded by name.
     */
    override fun onFailure(call: Call<Payment>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
