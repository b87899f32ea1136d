/*
 * Relays a Retrofit call's Service result to an ApiCallback. A 2xx body goes to onSuccessful, and
 * an error body parsed as ResponseMsg goes to onFailure. An exception from the call itself also
 * reaches onFailure, as a throwable.
 */
package ir.zalnodor.freedom.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Service
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetLinksCallback(private val callback: ApiCallback<Service>) : Callback<Service> {
    override fun onResponse(call: Call<Service>, response: Response<Service>) {
        if (response.isSuccessful) {
            callback.onSuccessful(response.body()!!)
        } else {
            response.errorBody()?.let {
                // The body can only be read once
                val errorText = it.string()
                val resMsg = try {
                    Gson().fromJson(errorText, ResponseMsg::class.java)
                } catch (e: JsonParseException) {
                    // A body that is not JSON, such as a gateway's error page, is a failure too.
                    return callback.onFailure(t = e)
                }
                // This runs before logging, so the raw error text, HTTP code and message are
                // logged only after the ApiCallback returns normally.
                callback.onFailure(resMsg)
                Log.e("TAG", "ERROR OCCURRED: $errorText || ${response.code()} || ${response.message()}")
            }
        }
    }

    override fun onFailure(call: Call<Service>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
