/*
 * Initializes MMKV storage once per process, before any screen or service reads it.
 */
package ir.zalnodor.freedom

import android.app.Application
import com.tencent.mmkv.MMKV

class FreedomApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }
}
