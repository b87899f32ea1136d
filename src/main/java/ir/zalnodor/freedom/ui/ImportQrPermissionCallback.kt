/*
 * Permission result callback: if permission is granted it opens ScannerActivity, and otherwise it
 * shows a permission-denied toast.
 */
package ir.zalnodor.freedom.ui

import android.content.Intent
import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.extension.toast

class ImportQrPermissionCallback(
    private val forConfig: Boolean,
    private val activity: MainActivity
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // forConfig chooses the launcher, so the scan result goes to scanQRCodeForConfig when
            // true and to scanQRCodeForUrlToCustomConfig when false.
            if (forConfig) {
                activity.scanQRCodeForConfig.launch(Intent(activity, ScannerActivity::class.java))
            } else {
                activity.scanQRCodeForUrlToCustomConfig.launch(Intent(activity, ScannerActivity::class.java))
            }
        } else {
            activity.toast(R.string.toast_permission_denied)
        }
    }
}
