/*
 * Opens the "SETTING" MMKV store in multi-process mode on each call.
 */
package ir.zalnodor.freedom.viewmodel

import com.tencent.mmkv.MMKV

internal object SettingsStorageProvider : () -> MMKV {
    override fun invoke(): MMKV = MMKV.mmkvWithID(
        "SETTING", MMKV.MULTI_PROCESS_MODE
    )
}
