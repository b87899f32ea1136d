package ir.zalnodor.freedom.viewmodel

import android.util.Log
import com.google.gson.Gson
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Service
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A 2xx reply must carry a Service body, because !! throws on null.
 */
class CalculatePriceCallback(private val callback: ApiCallback<Service>) : Callback<Service> {
    override fun onResponse(call: Call<Service>, response: Response<Service>) {
        if (response.isSuccessful) {
            callback.onSuccessful(response.body()!!)
        } else {
            response.errorBody()?.let {
                // The body can only be read once
                val errorText = it.string()
                // Decoding happens before logging, so if Gson or the callback throws, the log line
                // is never reached.
                callback.onFailure(Gson().fromJson(errorText, ResponseMsg::class.java))
                Log.e("TAG", "ERROR OCCURRED: $errorText || ${response.code()} || ${response.message()}")
            }
        }
    }

    /**
     * Transport errors and body conversion errors both end up here, not in onResponse.
     */
    override fun onFailure(call: Call<Service>, t: Throwable) {
        t.printStackTrace()
        callback.onFailure(t = t)
    }
}
