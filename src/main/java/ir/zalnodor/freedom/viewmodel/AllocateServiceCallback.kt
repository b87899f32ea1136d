/*
 * Turns the outcome of a Retrofit call that returns a ResponseMsg into calls on an ApiCallback. A
 * 2xx response hands its body to onSuccessful. Any other status has its error body read as text,
 * decoded into a ResponseMsg and passed to onFailure. A transport failure is forwarded as a
 * throwable.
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

class AllocateServiceCallback(private val callback: ApiCallback<ResponseMsg>) : Callback<ResponseMsg> {
    override fun onResponse(call: Call<ResponseMsg>, response: Response<ResponseMsg>) {
        if (response.isSuccessful) {
            callback.onSuccessful(response.body()!!)
        } else {
            response.errorBody()?.let {
                // The body can only be read once
                val errorText = it.string()
                // If Gson rejects the text, the return inside the inline let leaves onResponse
                // itself, so the log line below is skipped.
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
