/*
 * Adapts Retrofit's callback for a sign-in call to ApiCallback. A 2xx response passes on the
 * returned User, and an HTTP error passes on its error body parsed as a ResponseMsg. Failures with
 * no response, or with an error body that is not JSON, are passed on as a Throwable.
 */
package ir.zalnodor.freedom.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SignInCallback(private val callback: ApiCallback<User>) : Callback<User> {

    override fun onResponse(call: Call<User>, response: Response<User>) {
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
                // The raw error body, status code and status message are logged after the caller
                // has been notified.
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
     * Called when the request produced no HTTP response, so the Throwable is passed on unchanged.
     */
    override fun onFailure(call: Call<User>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
