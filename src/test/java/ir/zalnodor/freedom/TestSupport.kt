package ir.zalnodor.freedom

import android.os.Looper
import android.view.View
import android.widget.TextView
import ir.zalnodor.freedom.dto.user.Service
import ir.zalnodor.freedom.service.V2RayProxyOnlyService
import ir.zalnodor.freedom.ui.MainActivity
import ir.zalnodor.freedom.viewmodel.MainViewModel
import ir.zalnodor.freedom.viewmodel.SettingsStorageProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppServer
import java.time.Duration

/** Runs the main looper until the condition holds (server replies arrive on it), at most 10 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    assertTrue("condition not met in time", condition())
}

/** Points the app's base-URL setting at the stand-in, then starts MainActivity as the launcher does. */
fun startApp(server: AppServer): MainActivity {
    SettingsStorageProvider().encode(MainViewModel.KEY_BASE_URL, server.url)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the core service the app asked to start, as the OS would. */
fun runStartedCoreService() {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    assertEquals(V2RayProxyOnlyService::class.java.name, intent?.component?.className)
    Robolectric.buildService(V2RayProxyOnlyService::class.java, intent).create().startCommand(0, 1)
    shadowOf(Looper.getMainLooper()).idle()
}

const val PHONE = "09120000000"

/** Starts the app and asks for a sign-up code; returns once the verify panel shows. */
fun requestCode(server: AppServer, phone: String = PHONE): MainActivity {
    val activity = startApp(server)
    val b = activity.binding
    b.signupUsername.editText!!.setText("ali")
    b.signupPhone.editText!!.setText(phone)
    b.signupLoginBtn.performClick()
    waitFor { b.verifyLayout.visibility == View.VISIBLE }
    return activity
}

/**
 * Signs a user up and in through MainActivity's sign-up panel, so the stand-in knows them and the MAIN
 * store holds them; returns once the check after sign-in has settled (no service yet: purchase panel).
 */
fun signIn(server: AppServer): MainActivity {
    val activity = requestCode(server)
    activity.mainViewModel.updateOtpAction.value = server.account(PHONE).code
    activity.binding.signupLoginBtn.performClick()
    waitFor { activity.binding.purchaseServiceLayout.visibility == View.VISIBLE }
    return activity
}

/**
 * Signs a user up and in through the sign-up panel, with a service waiting on the stand-in: the
 * home panel shows and the service's subscription servers come into the list.
 */
fun startSignedInApp(server: AppServer): MainActivity {
    val activity = requestCode(server)
    server.account(PHONE).apply { service = Service("آلمان", 10.0, 8.0, 30); allocated = true }
    activity.binding.verifyCode.editText!!.setText(server.account(PHONE).code)
    activity.binding.signupLoginBtn.performClick()
    waitFor { activity.binding.homeLayout.visibility == View.VISIBLE && activity.mainViewModel.serversCache.size == 2 }
    return activity
}

/** The text of a view in a row of the server list, once the list has been laid out. */
fun rowText(activity: MainActivity, position: Int, id: Int): String {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val row = activity.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    return row.findViewById<TextView>(id)!!.text.toString()
}
