package ir.zalnodor.freedom

import android.os.Looper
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
