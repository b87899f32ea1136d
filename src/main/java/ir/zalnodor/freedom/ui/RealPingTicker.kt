/*
 * Tick callback that starts a real ping test of the current server for activity.user.
 */
package ir.zalnodor.freedom.ui

class RealPingTicker(
    private val activity: MainActivity
) : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
        // A null running value counts as stopped, so no test runs then.
        val isRunning = activity.mainViewModel.isRunning.value ?: false
        if (!isRunning) {
            return
        }
        activity.mainViewModel.testCurrentServerRealPing(activity.user)
    }
}
