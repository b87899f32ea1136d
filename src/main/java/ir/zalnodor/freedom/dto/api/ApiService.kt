/*
 * Retrofit endpoints for the app's server, where every call made after sign-in sends the token as
 * the Authorization header. MainActivity uses them in a fixed order: sign-up and verify send a
 * code, sign-in returns the User, and then come plans, price, payment, purchase and the service
 * itself.
 */
package ir.zalnodor.freedom.dto.api

import ir.zalnodor.freedom.dto.user.Payment
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.dto.user.User
import ir.zalnodor.freedom.dto.user.VspList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The app's server: sign-in, plans and billing, and the user's service.
 */
interface ApiService {
    @POST("user/signup")
    fun signUp(@Body user: User): Call<ResponseMsg>

    @POST("user/verify")
    fun verifyPhone(@Body user: User): Call<ResponseMsg>

    /**
     * Returns the full User, which MainActivity saves in place of its local copy.
     */
    @POST("user/signin")
    fun signIn(@Body user: User): Call<User>

    @GET("vsp/list")
    fun getVspList(@Header("Authorization") token: String?): Call<VspList>

    @POST("service/price")
    fun calculatePrice(@Header("Authorization") token: String?, @Body payment: Payment): Call<Service>

    /**
     * MainActivity opens the returned Payment's url in a browser, and inquiry later reports
     * whether it was paid.
     */
    @POST("payment/begin")
    fun beginPayment(@Header("Authorization") token: String?, @Body payment: Payment): Call<Payment>

    @POST("payment/inquiry")
    fun inquiryPayment(@Header("Authorization") token: String?, @Body payment: Payment): Call<Payment>

    @POST("payment/refund")
    fun refundPayment(@Header("Authorization") token: String?, @Body payment: Payment): Call<Payment>

    /**
     * Called with the paid Payment only after inquiry has confirmed it.
     */
    @POST("service/purchase")
    fun purchaseService(@Header("Authorization") token: String?, @Body payment: Payment): Call<ResponseMsg>

    @POST("service/allocate")
    fun allocateService(@Header("Authorization") token: String?): Call<ResponseMsg>

    @GET("service")
    fun getService(@Header("Authorization") token: String?): Call<Service>

    @GET("service/links")
    fun getLinks(@Header("Authorization") token: String?): Call<Service>

    @GET("notification")
    fun getNotification(@Header("Authorization") token: String?): Call<ResponseMsg>
}
