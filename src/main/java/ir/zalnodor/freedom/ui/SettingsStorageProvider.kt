/*
 * Singleton supplier of the multi-process MMKV instance with ID SETTING.
 */
package ir.zalnodor.freedom.ui

import com.tencent.mmkv.MMKV

object SettingsStorageProvider : () -> MMKV {

    override fun invoke(): MMKV {
        return MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)
    }
}
