/*
 * Adapts Retrofit's callback for a phone-verification call to ApiCallback. A 2xx response passes
 * on the body as a ResponseMsg, and an HTTP error passes on the error body parsed into the same
 * type. No response, or an error body that is not JSON, is passed on as a Throwable.
 */
package ir.zalnodor.freedom.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VerifyPhoneCallback(private val callback: ApiCallback<ResponseMsg>) : Callback<ResponseMsg> {

    override fun onResponse(call: Call<ResponseMsg>, response: Response<ResponseMsg>) {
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
                // The error body text, status code and status message are logged only once the
                // caller has been notified.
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
     * Reached when the call fails without an HTTP response, so the Throwable goes straight to the
     * caller.
     */
    override fun onFailure(call: Call<ResponseMsg>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
