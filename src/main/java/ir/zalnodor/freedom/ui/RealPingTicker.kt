package ir.zalnodor.freedom.ui

class RealPingTicker(
    private val activity: MainActivity
) : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
        // A null running state counts as stopped, so no ping is sent.
        val job = activity.mainViewModel.isRunning.value ?: false
        if (!job) {
            return
        }
        activity.mainViewModel.testCurrentServerRealPing(activity.user)
    }
}
