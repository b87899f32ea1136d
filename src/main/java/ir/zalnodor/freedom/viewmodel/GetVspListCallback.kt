/*
 * Delivers a Retrofit call's VspList result to an ApiCallback. The list goes to onSuccessful on a
 * 2xx status. Otherwise the error body is decoded as a ResponseMsg for onFailure, and call
 * exceptions are forwarded as throwables.
 */
package ir.zalnodor.freedom.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.VspList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetVspListCallback(private val callback: ApiCallback<VspList>) : Callback<VspList> {
    override fun onResponse(call: Call<VspList>, response: Response<VspList>) {
        if (response.isSuccessful) {
            callback.onSuccessful(response.body()!!)
        } else {
            response.errorBody()?.let {
                // The body can only be read once
                val errorText = it.string()
                // The error text is kept in errorText so that both decoding and the later log line
                // can use it.
                val resMsg = try {
                    Gson().fromJson(errorText, ResponseMsg::class.java)
                } catch (e: JsonParseException) {
                    // A body that is not JSON, such as a gateway's error page, is a failure too.
                    return callback.onFailure(t = e)
                }
                // The log line runs only if this call returns without throwing.
                callback.onFailure(resMsg)
                Log.e("TAG", "ERROR OCCURRED: $errorText || ${response.code()} || ${response.message()}")
            }
        }
    }

    override fun onFailure(call: Call<VspList>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
