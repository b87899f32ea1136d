/*
 * Opens the "SERVER_RAW" MMKV store in multi-process mode on each call.
 */
package ir.zalnodor.freedom.viewmodel

import com.tencent.mmkv.MMKV

internal object ServerRawStorageProvider : () -> MMKV {
    override fun invoke(): MMKV = MMKV.mmkvWithID(
        "SERVER_RAW", MMKV.MULTI_PROCESS_MODE
    )
}
