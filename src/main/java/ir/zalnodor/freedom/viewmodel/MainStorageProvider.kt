/*
 * Returns the MMKV store "MAIN", opened for access from multiple processes.
 */
package ir.zalnodor.freedom.viewmodel

import com.tencent.mmkv.MMKV

internal object MainStorageProvider : () -> MMKV {
    override fun invoke() = MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE)
}
