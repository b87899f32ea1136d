/*
 * Singleton supplier of the multi-process MMKV instance with ID MAIN.
 */
package ir.zalnodor.freedom.ui

import com.tencent.mmkv.MMKV

object MainStorageProvider : () -> MMKV {

    override fun invoke(): MMKV {
        return MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE)
    }
}
