/*
 * Downloads a subscription URL's content directly on the thread of the scope that calls it, then
 * hands the text to importBatchConfig on the main dispatcher.
 */
package ir.zalnodor.freedom.ui

import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.dto.SubscriptionItem
import ir.zalnodor.freedom.extension.toast
import ir.zalnodor.freedom.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * subscription.first is passed on to importBatchConfig, and subscription.second.remarks names the
 * subscription in the failure toast.
 */
fun CoroutineScope.importConfigViaSub(activity: MainActivity, url: String, subscription: Pair<String, SubscriptionItem>) {
    val result = try {
        Utils.getUrlContentWithCustomUserAgent(url)
    } catch (e: Exception) {
        e.printStackTrace()
        launch(Dispatchers.Main) {
            activity.toast("\"" + subscription.second.remarks + "\" " + activity.getString(R.string.toast_failure))
        }
        // Returning here means a failed download never reaches importBatchConfig.
        return
    }
    launch(Dispatchers.Main) {
        activity.importBatchConfig(result, subscription.first)
    }
}
