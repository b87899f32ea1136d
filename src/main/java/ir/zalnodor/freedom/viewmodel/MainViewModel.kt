/*
 * Holds the main screen's state and its traffic with the core service and the backend.
 * startListenBroadcast must run first: it registers the broadcast receiver, asks a running core to
 * report its state, and watches the default network. onCleared undoes both registrations. The
 * receiver turns service messages into LiveData updates and stored test delays. serversCache
 * mirrors MmkvManager's server list only after reloadServerList, and positions and tests use that
 * cache. Each send*Request enqueues one Retrofit call whose endpoint-specific callback class
 * reports to the caller's ApiCallback on the main thread.
 */
package ir.zalnodor.freedom.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.dto.ServersCache
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ApiService
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Payment
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.dto.user.User
import ir.zalnodor.freedom.dto.user.VspList
import ir.zalnodor.freedom.extension.registerAppReceiver
import ir.zalnodor.freedom.util.MessageUtil
import ir.zalnodor.freedom.util.MmkvManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The providers are objects of type () -> T, so lazy calls them once on first access. Each
     * ViewModel therefore gets its own LiveData holders, while every MAIN store handle opens the
     * same shared store.
     */
    private val mainStorage by lazy(MainStorageProvider)
    private val settingsStorage by lazy(SettingsStorageProvider)
    private val tcpingTestScope by lazy(TcpingTestScopeProvider)
    val isRunning by lazy(IsRunningProvider)
    val updateListAction by lazy(UpdateListActionProvider)
    val updateTestResultAction by lazy(UpdateTestResultActionProvider)
    val updateOtpAction by lazy(UpdateOtpActionProvider)
    val updateConnectivityAction by lazy(UpdateConnectivityActionProvider)
    /**
     * Order follows MmkvManager.decodeServerList, and indexes into this list are the positions
     * sent through updateListAction.
     */
    val serversCache = mutableListOf<ServersCache>()

    /** The last delay of the current server, in ms; -1 when it could not be reached. */
    var currentDelay = -1L

    /** The server's base URL is a setting, pointed at the server this build talks to. */
    private val api: ApiService by lazy {
        // The base URL is read once, on the first API call. Changing the setting afterwards does
        // not affect this ViewModel, and Retrofit rejects a base URL without a trailing slash.
        Retrofit.Builder().baseUrl(settingsStorage.decodeString(KEY_BASE_URL) ?: "http://localhost:8080/")
            .callbackExecutor(ContextCompat.getMainExecutor(application))
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
    }

    private val mMsgReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            // A missing key reads as 0, which matches no case, so the intent is ignored.
            when (intent.getIntExtra("key", 0)) {
                MessageUtil.MSG_STATE_RUNNING, MessageUtil.MSG_STATE_START_SUCCESS -> isRunning.value = true
                MessageUtil.MSG_STATE_NOT_RUNNING, MessageUtil.MSG_STATE_START_FAILURE,
                MessageUtil.MSG_STATE_STOP_SUCCESS -> isRunning.value = false
                MessageUtil.MSG_MEASURE_DELAY_SUCCESS -> {
                    // The payload must be a Long, or the cast throws. A negative delay shows the
                    // failure text, and 120 shows the "available" text formatted with 120.
                    currentDelay = intent.getSerializableExtra("content") as Long
                    updateTestResultAction.value = if (currentDelay < 0) ctx.getString(R.string.connection_test_fail)
                    else ctx.getString(R.string.connection_test_available, currentDelay)
                }
                MessageUtil.MSG_MEASURE_CONFIG_SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = intent.getSerializableExtra("content") as Pair<String, Long>
                    val (guid, delay) = result
                    MmkvManager.encodeServerTestDelayMillis(guid, delay)
                    // For a guid not in serversCache, indexOfFirst gives -1, the same value
                    // reloadServerList posts for a full refresh.
                    updateListAction.value = getPosition(guid)
                }
            }
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // postValue can be called from any thread. ConnectivityManager does not run these
        // callbacks on the main thread.
        override fun onAvailable(network: Network) = updateConnectivityAction.postValue(true)

        override fun onLost(network: Network) = updateConnectivityAction.postValue(false)
    }

    fun startListenBroadcast() {
        // The state starts false, and a MSG_STATE_RUNNING reply flips it to true if the core is
        // already running.
        isRunning.value = false
        // The receiver is registered before MSG_REGISTER_CLIENT is sent, so the service's reply
        // cannot arrive unheard.
        getApplication<Application>().registerAppReceiver(mMsgReceiver, MessageUtil.ACTION_ACTIVITY)
        // a running core answers that it runs
        MessageUtil.sendMsg2Service(getApplication(), MessageUtil.MSG_REGISTER_CLIENT, "")
        connectivityManager().registerDefaultNetworkCallback(networkCallback)
    }

    override fun onCleared() {
        // Expects startListenBroadcast to have run, because unregisterReceiver throws for a
        // receiver that was never registered.
        getApplication<Application>().unregisterReceiver(mMsgReceiver)
        connectivityManager().unregisterNetworkCallback(networkCallback)
        super.onCleared()
    }

    private fun connectivityManager() =
        getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getUser(): User? = mainStorage.decodeString(KEY_USER)?.let { Gson().fromJson(it, User::class.java) }

    fun saveUser(user: User?) {
        // Passing null deletes the stored user, so getUser returns null afterwards.
        if (user == null) mainStorage.removeValueForKey(KEY_USER) else mainStorage.encode(KEY_USER, Gson().toJson(user))
    }

    fun reloadServerList() {
        serversCache.clear()
        // Servers whose config no longer decodes are skipped, so cache positions can differ from
        // indexes in the stored list.
        for (guid in MmkvManager.decodeServerList()) {
            MmkvManager.decodeServerConfig(guid)?.let { serversCache.add(ServersCache(guid, it)) }
        }
        // -1 is the signal that the whole list changed, not one row.
        updateListAction.value = -1
    }

    fun getPosition(guid: String) = serversCache.indexOfFirst { it.guid == guid }

    fun testAllTcping() {
        // Iterates a snapshot, so a reloadServerList during the loop does not disturb iteration.
        for (item in serversCache.toList()) {
            tcpingTestScope.launch { tcpingAndUpdateItem(item.profile.address, item.profile.port, item, this@MainViewModel) }
        }
    }

    fun testAllRealPing() {
        // Runs on Dispatchers.Default, over a snapshot taken inside the coroutine.
        viewModelScope.launch(Dispatchers.Default) { runRealPingTests(serversCache.toList()) }
    }

    fun testCurrentServerRealPing(user: User?) {
        updateTestResultAction.value = getApplication<Application>().getString(R.string.connection_test_testing)
        // The result comes back asynchronously as MSG_MEASURE_DELAY_SUCCESS in mMsgReceiver.
        MessageUtil.sendMsg2Service(getApplication(), MessageUtil.MSG_MEASURE_DELAY, "")
    }

    /**
     * Used as the Authorization-style header value by every call after sign-in.
     */
    private fun token(user: User) = "Bearer ${user.token}"

    /**
     * Sign-up, phone verification and sign-in send the user in the request with no token. All the
     * later calls send token(user).
     */
    fun sendSignUpRequest(user: User, callback: ApiCallback<ResponseMsg>) =
        api.signUp(user).enqueue(SignUpCallback(callback))

    fun sendVerifyPhoneRequest(user: User, callback: ApiCallback<ResponseMsg>) =
        api.verifyPhone(user).enqueue(VerifyPhoneCallback(callback))

    fun sendSignInRequest(user: User, callback: ApiCallback<User>) =
        api.signIn(user).enqueue(SignInCallback(callback))

    fun sendGetVspListRequest(user: User, callback: ApiCallback<VspList>) =
        api.getVspList(token(user)).enqueue(GetVspListCallback(callback))

    fun sendCalculatePriceRequest(user: User, payment: Payment, callback: ApiCallback<Service>) =
        api.calculatePrice(token(user), payment).enqueue(CalculatePriceCallback(callback))

    fun sendBeginPaymentRequest(user: User, payment: Payment, callback: ApiCallback<Payment>) =
        api.beginPayment(token(user), payment).enqueue(BeginPaymentCallback(callback))

    fun sendInquiryPaymentRequest(user: User, payment: Payment, callback: ApiCallback<Payment>) =
        api.inquiryPayment(token(user), payment).enqueue(InquiryPaymentCallback(callback))

    fun sendPurchaseServiceRequest(user: User, payment: Payment, callback: ApiCallback<ResponseMsg>) =
        api.purchaseService(token(user), payment).enqueue(PurchaseServiceCallback(callback))

    fun sendAllocateServiceRequest(user: User, callback: ApiCallback<ResponseMsg>) =
        api.allocateService(token(user)).enqueue(AllocateServiceCallback(callback))

    fun sendGetServiceRequest(user: User, apiCallback: ApiCallback<Service>) =
        api.getService(token(user)).enqueue(GetServiceCallback(apiCallback))

    fun sendGetLinksRequest(user: User, callback: ApiCallback<Service>) =
        api.getLinks(token(user)).enqueue(GetLinksCallback(callback))

    fun sendGetNotificationRequest(user: User, callback: ApiCallback<ResponseMsg>) =
        api.getNotification(token(user)).enqueue(GetNotificationCallback(callback))

    /** The refund goes with the stored user's token. */
    fun sendRefundPaymentRequest(payment: Payment, callback: ApiCallback<Payment>) =
        api.refundPayment(getUser()?.let(::token), payment).enqueue(RefundPaymentCallback(callback))

    /**
     * KEY_BASE_URL lives in the SETTING store and is public so tests can set it before the
     * ViewModel first builds its API.
     */
    companion object {
        const val KEY_BASE_URL = "server_url"
        private const val KEY_USER = "USER"
    }
}
