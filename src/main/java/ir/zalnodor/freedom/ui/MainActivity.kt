/*
 * The main screen takes a user from sign-up and phone verification, through buying a service, to
 * connecting through a chosen server. Every server call goes through MainViewModel with an
 * ApiCallback, and its result decides which of five panels showPanel reveals. After each change,
 * the user is written back to storage along with its service and any pending payment. Shared state
 * lives on the activity: user, payment, connectLevel, four timers, and the selectedVsp and
 * wantedTraffic holders that the spinner and seek-bar listeners receive and beginPayment reads.
 * Connection state arrives through isRunning, which ends the connecting effect and starts periodic
 * real pings.
 */
package ir.zalnodor.freedom.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.databinding.ActivityMainBinding
import ir.zalnodor.freedom.dto.ServerConfig
import ir.zalnodor.freedom.dto.SubscriptionItem
import ir.zalnodor.freedom.dto.api.ApiCallback
import ir.zalnodor.freedom.dto.api.ResponseMsg
import ir.zalnodor.freedom.dto.user.Payment
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.dto.user.User
import ir.zalnodor.freedom.dto.user.VspList
import ir.zalnodor.freedom.extension.toast
import ir.zalnodor.freedom.util.MmkvManager
import ir.zalnodor.freedom.util.Utils
import ir.zalnodor.freedom.util.V2rayConfigUtil
import ir.zalnodor.freedom.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * The adapter reads the server list through this property, so it must stay reachable from
     * MainRecyclerAdapter.
     */
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class, ViewModelStoreProvider(this), DefaultViewModelFactoryProvider(this)
    )
    /**
     * Null until signUp builds one or a stored user loads; the handlers that use user!! assume one
     * of these has happened.
     */
    var user: User? = null
    /**
     * Set only from a stored or returned payment; doPurchaseService checks isInitialized before it
     * reads this.
     */
    lateinit var payment: Payment
    var vspList = VspList()

    /** 0 while connecting (the title blinks), 1 connected, else not connected. */
    var connectLevel = 2
    /**
     * Each timer is cancelled before it is replaced, and all four are cancelled in onDestroy.
     */
    private var connectTimer: CountDownTimer? = null
    private var realPingTimer: CountDownTimer? = null
    private var shareLinkTimer: CountDownTimer? = null
    private var resendCodeTimer: ResendCodeTimer? = null
    /**
     * Mutable holders handed to the spinner and seek-bar listeners in setupListeners, so
     * beginPayment reads the same element objects; traffic starts at 10.
     */
    private val selectedVsp = Ref.ObjectRef<String?>()
    private val wantedTraffic = Ref.IntRef().apply { element = 10 }

    /**
     * Scanned QR text is imported as share links with no subid, so no stored servers are removed
     * first.
     */
    val scanQRCodeForConfig = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) importBatchConfig(it.data?.getStringExtra(ScannerActivity.SCAN_RESULT))
    }
    /**
     * A scanned URL is fetched off the main thread; a missing result becomes an empty string.
     */
    val scanQRCodeForUrlToCustomConfig = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val url = it.data?.getStringExtra(ScannerActivity.SCAN_RESULT).orEmpty()
            mainViewModel.viewModelScope.launch(Dispatchers.IO) { importCustomUrlConfig(this@MainActivity, url) }
        }
    }
    /**
     * Camera permission results go to ImportQrPermissionCallback, with true for the share-link
     * scan and false for the URL scan.
     */
    private val requestCameraForConfig =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ImportQrPermissionCallback(true, this)::invoke)
    private val requestCameraForUrl =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ImportQrPermissionCallback(false, this)::invoke)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close).also {
            binding.drawerLayout.addDrawerListener(it)
            it.syncState()
        }
        binding.recyclerView.adapter = MainRecyclerAdapter(this)
        setupViewModel()
        setupListeners()
        // Migration reads storage on IO, and notifyMigrationResult runs on Main only when a result
        // came back.
        mainViewModel.viewModelScope.launch(Dispatchers.IO) {
            val migrated = MmkvManager.migrateFromSharedPreferences(applicationContext)
            if (migrated != null) launch(Dispatchers.Main) { notifyMigrationResult(migrated) }
        }
        mainViewModel.reloadServerList()
        user = mainViewModel.getUser()
        // With no stored user the sign-up panel shows; otherwise any pending payment is restored
        // and the service is checked without activating.
        if (user == null) {
            showPanel(binding.signupLoginLayout)
        } else {
            user!!.payment?.let { payment = it }
            getUserService(false)
        }
    }

    private fun setupViewModel() {
        mainViewModel.updateListAction.observe(this) {
            // A negative index redraws the whole list; any other value redraws just that row.
            if (it < 0) binding.recyclerView.adapter?.notifyDataSetChanged()
            else binding.recyclerView.adapter?.notifyItemChanged(it)
        }
        mainViewModel.updateTestResultAction.observe(this) {
            binding.tvTestState.text = it
            binding.networkPingText.text = it
            val delay = mainViewModel.currentDelay
            // Delay buckets: 150 ms is excellent, 350 good, 650 normal and 900 bad, while 1000 or
            // more, or any negative value, is very bad.
            binding.networkPingImg.setImageResource(when {
                delay < 0 -> R.drawable.network_ping_very_bad
                delay < 200 -> R.drawable.network_ping_excellent
                delay < 400 -> R.drawable.network_ping_good
                delay < 700 -> R.drawable.network_ping_normal
                delay < 1000 -> R.drawable.network_ping_bad
                else -> R.drawable.network_ping_very_bad
            })
        }
        mainViewModel.updateOtpAction.observe(this) { binding.verifyCode.editText?.setText(it) }
        mainViewModel.updateConnectivityAction.observe(this) {
            binding.noInternetConnection.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Any state change ends the connecting phase, so both timers stop before the title and
        // icons are set.
        mainViewModel.isRunning.observe(this) { running ->
            connectTimer?.cancel()
            realPingTimer?.cancel()
            binding.tryingToConnectService.visibility = View.GONE
            binding.connectServiceStatus.alpha = 1f
            // connectLevel is set before ConnectTitleEffectTicker is invoked once with 0, so that
            // call sees the new level.
            connectLevel = if (running) 1 else 2
            ConnectTitleEffectTicker(this)(0)
            binding.connectServiceStatus.text =
                getString(if (running) R.string.connection_connected else R.string.connection_not_connected)
            binding.connectionTypeSchema.setImageResource(
                if (running) R.drawable.service_connected else R.drawable.service_not_connected)
            binding.networkPingLayout.visibility = if (running) View.VISIBLE else View.GONE
            // While running, RealPingTicker is ticked every 5 000 ms for up to 86 400 000 ms (24
            // hours); the next state change cancels it.
            if (running) realPingTimer = ticker(86_400_000, 5_000, RealPingTicker(this)).start()
        }
        // Broadcast listening starts only after every observer above is attached.
        mainViewModel.startListenBroadcast()
    }

    private fun setupListeners() {
        binding.signupLoginBtn.setOnClickListener {
            // The same button signs up first and, once the verify panel is showing, signs in.
            if (binding.verifyLayout.visibility == View.VISIBLE) signIn() else signUp()
        }
        binding.resendVerifyCode.setOnClickListener {
            // Resend reuses the user built by signUp and the same callback, which restarts the
            // resend timer.
            mainViewModel.sendVerifyPhoneRequest(user!!, codeSentCallback)
        }
        binding.connectService.setOnClickListener { toggleConnection() }
        binding.fab.setOnClickListener { toggleConnection() }
        binding.checkConnectionPing.setOnClickListener {
            if (mainViewModel.isRunning.value == true) mainViewModel.testCurrentServerRealPing(user)
            else toast(R.string.connection_not_connected)
        }
        binding.showLinksBtn.setOnClickListener { showLinks() }
        // Both listeners share selectedVsp and wantedTraffic with beginPayment through the same
        // holder objects.
        binding.vspSelection.onItemSelectedListener = VspSelectionListener(selectedVsp, this, wantedTraffic)
        binding.wantedTrafficBar.setOnSeekBarChangeListener(WantedTrafficListener(this, wantedTraffic, selectedVsp))
        // Set after the listener is attached, so a change from the current progress reaches
        // WantedTrafficListener.
        binding.wantedTrafficBar.progress = 1
        binding.submitRequest1.setOnClickListener { beginPayment() }
        binding.refreshPaymentStatus.setOnClickListener { inquiryPayment() }
    }

    /**
     * Adapts CountDownTimer to lambdas: onTick gets the remaining ms on each interval and onEnd
     * gets 0 at the finish; ticker(60_000, 500, f) calls f about every half second for a minute.
     */
    private fun ticker(total: Long, interval: Long, onTick: (Long) -> Unit, onEnd: (Long) -> Unit = {}) =
        object : CountDownTimer(total, interval) {
            override fun onTick(millisUntilFinished: Long) = onTick(millisUntilFinished)

            override fun onFinish() = onEnd(0)
        }

    /** Shows one of the main panels and hides the others. */
    private fun showPanel(panel: View) {
        // Exactly one of these five panels stays visible; passing any other view hides all five.
        for (p in listOf(binding.checkingServices, binding.errorOccurred, binding.signupLoginLayout,
            binding.purchaseServiceLayout, binding.homeLayout)) {
            p.visibility = if (p == panel) View.VISIBLE else View.GONE
        }
    }

    fun showError(response: ResponseMsg?, t: Throwable?, title: String) {
        showPanel(binding.errorOccurred)
        // The server's message wins, then the throwable's message, then a fixed fallback text.
        binding.errorOccurredText.text = "$title: " + (response?.message ?: t?.message ?: "خطای ناشناخته")
    }

    private fun signUp() {
        val username = binding.signupUsername.editText?.text.toString().trim()
        val phone = binding.signupPhone.editText?.text.toString().trim()
        if (username.isEmpty() || phone.isEmpty()) {
            toast("نام کاربری و شماره تلفن را وارد کنید.")
            return
        }
        // This user, with no code or token yet, is what the resend and sign-in calls later use or
        // copy.
        user = User(username = username, phone = phone)
        mainViewModel.sendSignUpRequest(user!!, codeSentCallback)
    }

    /** A code was sent: the verify panel shows, and resend waits for its timer. */
    private val codeSentCallback = object : ApiCallback<ResponseMsg> {
        override fun onSuccessful(data: ResponseMsg) {
            binding.signupLayout.visibility = View.GONE
            binding.verifyLayout.visibility = View.VISIBLE
            binding.resendVerifyCode.isEnabled = false
            // The old timer is cancelled first, so a resend never leaves two timers running.
            resendCodeTimer?.cancel()
            resendCodeTimer = ResendCodeTimer(this@MainActivity).also { it.start() }
        }

        override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
            toast(resMsg?.message ?: t?.message.orEmpty())
        }
    }

    private fun signIn() {
        val code = binding.verifyCode.editText?.text.toString().trim()
        if (code.isEmpty()) {
            toast("کد تایید را وارد کنید.")
            return
        }
        // The code goes on a copy, so the stored user field gains no code until the server's reply
        // replaces it.
        mainViewModel.sendSignInRequest(user!!.copy(code = code), object : ApiCallback<User> {
            override fun onSuccessful(data: User) {
                resendCodeTimer?.cancel()
                user = data
                // The reply replaces the local user and is saved before the service check uses it.
                mainViewModel.saveUser(data)
                getUserService(false)
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
                toast(resMsg?.message ?: t?.message.orEmpty())
            }
        })
    }

    fun getUserService(activate: Boolean) {
        showPanel(binding.checkingServices)
        binding.checkingServicesText.text = "در حال بررسی سرویس ..."
        // activate is passed on to ServiceActivationCallback together with this activity.
        mainViewModel.sendGetServiceRequest(user!!, ServiceActivationCallback(activate, this))
    }

    /** The service is on: the home panel shows what is left, and the service's servers come in. */
    fun doConfigService(service: Service) {
        // The service is saved on the user before the panel is filled, so a restart sees it.
        user = user!!.copy(service = service)
        mainViewModel.saveUser(user)
        showPanel(binding.homeLayout)
        // Percent left: 2.5 of 10 gives 25, and a total of 0 gives 0 instead of dividing by zero.
        binding.remainingTrafficBar.progress =
            if (service.totalTraffic > 0) (service.remainingTraffic * 100 / service.totalTraffic).toInt() else 0
        binding.remainingTrafficText.text = getString(R.string.remaining_traffic_text, "%.2f".format(service.remainingTraffic))
        binding.remainingDaysText.text = getString(R.string.remaining_days_text, service.remainingDays)
        service.subscription?.let {
            // Stored under the fixed SUB_ID key, so a new service's subscription replaces the old
            // one; remarks fall back to the app name.
            MmkvManager.encodeSubscription(SUB_ID to SubscriptionItem(service.vsp ?: getString(R.string.app_name), it))
            updateSubscription()
        }
        // A blank notification shows nothing, and a failed request is ignored.
        mainViewModel.sendGetNotificationRequest(user!!, object : ApiCallback<ResponseMsg> {
            override fun onSuccessful(data: ResponseMsg) {
                if (data.message.isNotBlank()) AlertDialog.Builder(this@MainActivity).setMessage(data.message)
                    .setPositiveButton("متوجه شدم", null).show()
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {}
        })
    }

    private fun updateSubscription() {
        for (sub in MmkvManager.decodeSubscriptions()) {
            // Each stored subscription is imported on IO, passing both its URL and its whole id
            // and item pair.
            mainViewModel.viewModelScope.launch(Dispatchers.IO) { importConfigViaSub(this@MainActivity, sub.second.url, sub) }
        }
    }

    private fun showLinks() {
        mainViewModel.sendGetLinksRequest(user!!, object : ApiCallback<Service> {
            override fun onSuccessful(data: Service) {
                // Links are shown one per line, and a null list shows nothing.
                binding.shareLinkText.text = data.links.orEmpty().joinToString("\n")
                binding.shareLinkLayout.visibility = View.VISIBLE
                shareLinkTimer?.cancel()
                // The interval equals the total, so ShareLinkLayoutHider runs once after 60
                // seconds; a new request restarts the wait.
                shareLinkTimer = ticker(60_000, 60_000, {}, ShareLinkLayoutHider(this@MainActivity)).start()
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
                toast(resMsg?.message ?: t?.message.orEmpty())
            }
        })
    }

    fun doPurchaseService(renew: Boolean = false) {
        showPanel(binding.purchaseServiceLayout)
        binding.textView.text = if (renew) "تمدید سرویس" else "خرید سرویس"
        // Any earlier price stays hidden until calculatePrice succeeds again.
        binding.calculatedPriceLayout.visibility = View.GONE
        // The refresh button shows only for a stored payment that is not yet paid.
        binding.refreshPaymentStatus.visibility =
            if (::payment.isInitialized && !payment.paid) View.VISIBLE else View.GONE
        mainViewModel.sendGetVspListRequest(user!!, object : ApiCallback<VspList> {
            override fun onSuccessful(data: VspList) {
                // The list is kept on the activity, and its vspList fills the spinner.
                vspList = data
                binding.vspSelection.adapter =
                    ArrayAdapter(this@MainActivity, android.R.layout.simple_spinner_dropdown_item, data.vspList)
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
                showError(resMsg, t, "خطا حین دریافت لیست سرویس‌ها")
            }
        })
    }

    fun calculatePrice(vsp: String, traffic: Int) {
        // Positional arguments fill vsp and traffic, and amount stays 0.
        mainViewModel.sendCalculatePriceRequest(user!!, Payment(vsp, traffic), object : ApiCallback<Service> {
            override fun onSuccessful(data: Service) {
                binding.calculatedPriceLayout.visibility = View.VISIBLE
                binding.calculatedPriceText.text = getString(R.string.calculated_costumer_price_text, data.price.toString())
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
                showError(resMsg, t, "خطا حین محاسبه قیمت")
            }
        })
    }

    private fun beginPayment() {
        // Without a chosen vsp a toast is shown and nothing is sent.
        val vsp = selectedVsp.element ?: return toast("یک سرویس انتخاب کنید.")
        mainViewModel.sendBeginPaymentRequest(user!!, Payment(vsp, wantedTraffic.element), object : ApiCallback<Payment> {
            override fun onSuccessful(data: Payment) {
                // The payment is saved before the browser opens, so inquiryPayment and a restart
                // can still find it.
                saveUsersPayment(data)
                binding.refreshPaymentStatus.visibility = View.VISIBLE
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
                showError(resMsg, t, "خطا حین شروع پرداخت")
            }
        })
    }

    private fun inquiryPayment() {
        // Asks about the stored payment, so payment must already be set by beginPayment or by the
        // stored user.
        mainViewModel.sendInquiryPaymentRequest(user!!, payment, object : ApiCallback<Payment> {
            override fun onSuccessful(data: Payment) {
                // If it is still unpaid, only a toast appears, and the payment and panel stay as
                // they are.
                if (!data.paid) return toast("پرداخت هنوز انجام نشده است.")
                saveUsersPayment(data)
                showPanel(binding.checkingServices)
                binding.checkingServicesText.text = "در حال ثبت سرویس ..."
                // A paid payment is saved first and then used to purchase the service.
                mainViewModel.sendPurchaseServiceRequest(user!!, data, ServiceRegistrationCallback(this@MainActivity))
            }

            override fun onFailure(resMsg: ResponseMsg?, t: Throwable?) {
                showError(resMsg, t, "خطا حین بررسی پرداخت")
            }
        })
    }

    /** Keeps the payment on the stored user, so an unpaid one survives a restart. */
    fun saveUsersPayment(payment: Payment?) {
        // A null payment clears the user's copy but leaves this.payment as it was.
        payment?.let { this.payment = it }
        user = user?.copy(payment = payment)
        mainViewModel.saveUser(user)
    }

    private fun toggleConnection() {
        if (mainViewModel.isRunning.value == true) {
            // When running it stops; otherwise the connecting state shows only if the start call
            // reports true.
            Utils.stopVService(this)
        } else if (Utils.startVServiceFromToggle(this)) {
            connectLevel = 0
            binding.tryingToConnectService.visibility = View.VISIBLE
            connectTimer?.cancel()
            // Ticks every 500 ms for up to 60 seconds, or until an isRunning change cancels it.
            connectTimer = ticker(60_000, 500, ConnectTitleEffectTicker(this)).start()
        }
    }

    fun showTitleConnectingEffect() {
        binding.connectServiceStatus.text = "در حال اتصال ..."
        // Each call flips alpha between 1 and 0.3, so repeated calls make the title blink.
        binding.connectServiceStatus.alpha = if (binding.connectServiceStatus.alpha < 1f) 1f else 0.3f
    }

    fun importBatchConfig(server: String?, subid: String = "") {
        val configs = V2rayConfigUtil.parseShareLinks(server, subid)
        // If nothing parsed, a failure toast shows and the stored servers stay untouched.
        if (configs.isEmpty()) return toast(R.string.toast_failure)
        // With a subid, that subscription's old servers are dropped first, so an update replaces
        // them instead of adding copies.
        if (subid.isNotEmpty()) MmkvManager.removeServerViaSubid(subid)
        configs.forEach { MmkvManager.encodeServerConfig("", it) }
        mainViewModel.reloadServerList()
        toast(getString(R.string.import_subscription_success, configs.size))
    }

    /** A full custom config becomes a server; its raw text is kept in SERVER_RAW. */
    fun importCustomizeConfig(server: String?) {
        if (server.isNullOrBlank()) return toast(R.string.toast_none_data)
        val config = try {
            // Only a JSON object with an outbounds key counts; bad JSON or a non-object also ends
            // in the invalid toast.
            JsonParser.parseString(server).asJsonObject.takeIf { it.has("outbounds") }
        } catch (e: Exception) {
            null
        } ?: return toast(R.string.toast_config_file_invalid)
        val remarks = config["remarks"]?.asString ?: getString(R.string.app_name)
        // The guid returned by encodeServerConfig keys the raw text, so the custom entry and its
        // text share one id.
        MmkvManager.encodeServerRaw(MmkvManager.encodeServerConfig("", ServerConfig(ServerConfig.CUSTOM, remarks = remarks)), server)
        mainViewModel.reloadServerList()
        toast(R.string.toast_success)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sub_update -> updateSubscription()
            R.id.import_qrcode -> requestCameraForConfig.launch(Manifest.permission.CAMERA)
            R.id.import_config_custom_url_scan -> requestCameraForUrl.launch(Manifest.permission.CAMERA)
            R.id.ping_all -> mainViewModel.testAllTcping()
            R.id.real_ping_all -> mainViewModel.testAllRealPing()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        // All four timers are cancelled, whichever of them were started.
        for (timer in listOf(connectTimer, realPingTimer, shareLinkTimer, resendCodeTimer)) timer?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * The fixed key for the service's subscription, so storing a new one overwrites the last.
         */
        const val SUB_ID = "service"
    }
}
