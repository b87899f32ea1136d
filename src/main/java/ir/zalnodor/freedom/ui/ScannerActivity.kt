package ir.zalnodor.freedom.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * The QR scanner screen. The camera (the device) hands it preview frames; the first one that holds
 * a QR code ends the screen with the decoded text as its result.
 */
class ScannerActivity : AppCompatActivity() {
    fun onPreviewFrame(luminance: ByteArray, width: Int, height: Int) {
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        val text = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        }
        setResult(RESULT_OK, Intent().putExtra(SCAN_RESULT, text))
        finish()
    }

    companion object {
        const val SCAN_RESULT = "SCAN_RESULT"
    }
}
