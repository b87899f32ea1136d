/*
 * Downloads config text from a URL and passes it to importCustomizeConfig on the main dispatcher.
 */
package ir.zalnodor.freedom.ui

import ir.zalnodor.freedom.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.importCustomUrlConfig(activity: MainActivity, url: String) {
    // On any exception the text becomes empty, and importCustomizeConfig still runs with that
    // empty text.
    val configText = try {
        Utils.getUrlContentWithCustomUserAgent(url)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    launch(Dispatchers.Main) {
        activity.importCustomizeConfig(configText)
    }
}
