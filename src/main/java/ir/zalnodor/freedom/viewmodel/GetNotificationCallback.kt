/*
 * Maps a Retrofit call returning a ResponseMsg onto an ApiCallback. On success the body is
 * delivered directly. On an error status the error body text is decoded into a ResponseMsg for
 * onFailure. Call-level exceptions are passed on as throwables.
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

class GetNotificationCallback(private val callback: ApiCallback<ResponseMsg>) : Callback<ResponseMsg> {
    override fun onResponse(call: Call<ResponseMsg>, response: Response<ResponseMsg>) {
        if (response.isSuccessful) {
            callback.onSuccessful(response.body()!!)
        } else {
            // A non-2xx response without an error body produces no callback at all.
            response.errorBody()?.let {
                // The body can only be read once
                val errorText = it.string()
                // A parse failure exits onResponse through the return in the catch, passing the
                // JsonParseException as the throwable.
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

    override fun onFailure(call: Call<ResponseMsg>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
