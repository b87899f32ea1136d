/*
 * Adapts Retrofit's callback for a sign-up call to ApiCallback. Success and HTTP error both carry
 * a ResponseMsg: one comes from the parsed body and the other from the error body. A transport
 * failure, or an error body that is not JSON, is passed on as a Throwable.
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

internal class SignUpCallback(private val callback: ApiCallback<ResponseMsg>) : Callback<ResponseMsg> {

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
                // Logging runs after onFailure and includes the unparsed body, status code and
                // status message.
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
     * Called for failures without any HTTP response, such as a lost connection, and forwards the
     * Throwable as is.
     */
    override fun onFailure(call: Call<ResponseMsg>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
