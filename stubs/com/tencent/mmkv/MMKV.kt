// Stand-in for MMKV (com.tencent:mmkv): the served library's native part cannot load on the JVM.
// Only the members the app calls; each store is a properties file under the app's files folder.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    fun encode(key: String, value: String?): Boolean = put(key, value)

    fun encode(key: String, value: Long): Boolean = put(key, value.toString())

    fun decodeString(key: String): String? = synchronized(values) { values.getProperty(key) }

    fun removeValueForKey(key: String) {
        put(key, null)
    }

    /** Copies the string, number and boolean values; returns how many came over. */
    fun importFromSharedPreferences(preferences: SharedPreferences): Int =
        preferences.all.count { (key, value) ->
            (value is String || value is Number || value is Boolean) && put(key, value.toString())
        }

    private fun put(key: String, value: String?): Boolean = synchronized(values) {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        file.outputStream().use { values.store(it, null) }
        true
    }

    companion object {
        const val MULTI_PROCESS_MODE = 2
        private var root: File? = null
        private val stores = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv").apply { mkdirs() }
            root = dir
            return dir.path
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int): MMKV = synchronized(stores) {
            val file = File(checkNotNull(root) { "MMKV.initialize was not called" }, mmapID)
            stores.getOrPut(file.path) { MMKV(file) }
        }
    }
}
