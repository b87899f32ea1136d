/*
 * Boots the app against AppServer under Robolectric and reports what it shows, without asserting
 * anything. The base-URL setting must be written before MainActivity is built, because the
 * ViewModel reads it only once. After setup the main looper is run repeatedly so queued network
 * callbacks can change panels. The run then prints the names of the visible panels and draws the
 * window into a PNG.
 */
package ir.zalnodor.freedom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import ir.zalnodor.freedom.ui.MainActivity
import ir.zalnodor.freedom.viewmodel.MainViewModel
import ir.zalnodor.freedom.viewmodel.SettingsStorageProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.AppServer
import java.io.File

/**
 * The host's part, not a test: starts the server stand-in, points the app's base-URL setting at it,
 * starts MainActivity, prints which panel shows and saves a screenshot to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = AppServer().start()
        // Must come before buildActivity, or the ViewModel keeps the default base URL.
        SettingsStorageProvider().encode(MainViewModel.KEY_BASE_URL, server.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fifty idle-and-sleep rounds of 20 ms give roughly one second for the main-executor
        // Retrofit callbacks to run.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val b = activity.binding
        val panels = mapOf("sign-up" to b.signupLoginLayout, "checking" to b.checkingServices, "error" to b.errorOccurred,
            "purchase" to b.purchaseServiceLayout, "home" to b.homeLayout)
        // Prints every visible panel, so an empty or multi-panel set shows up as it is.
        println("panel shown: " + panels.filterValues { it.visibility == View.VISIBLE }.keys)
        val root = activity.window.decorView.rootView
        // The decor view has its size only after setup(). NATIVE graphics mode lets draw render
        // real pixels into the bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/app-start.png")
        server.stop()
    }
}
