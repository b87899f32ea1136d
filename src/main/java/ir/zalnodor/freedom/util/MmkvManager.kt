package ir.zalnodor.freedom.util

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import ir.zalnodor.freedom.dto.ServerConfig
import ir.zalnodor.freedom.dto.SubscriptionItem
import ir.zalnodor.freedom.viewmodel.MainStorageProvider
import ir.zalnodor.freedom.viewmodel.ServerRawStorageProvider
import ir.zalnodor.freedom.viewmodel.SettingsStorageProvider
import java.util.UUID

/**
 * The server list, each server's config and test delay, the subscriptions and the selected server,
 * in the MAIN store; custom configs' raw text in SERVER_RAW.
 */
object MmkvManager {
    private const val KEY_SERVERS = "SERVERS"
    private const val KEY_SELECTED = "SELECTED_SERVER"
    private const val KEY_SUBSCRIPTIONS = "SUBSCRIPTIONS"
    private val gson = Gson()
    private val mainStorage get() = MainStorageProvider()
    private val serverRawStorage get() = ServerRawStorageProvider()

    fun decodeServerList(): MutableList<String> =
        mainStorage.decodeString(KEY_SERVERS)?.let { gson.fromJson(it, Array<String>::class.java).toMutableList() }
            ?: mutableListOf()

    fun decodeServerConfig(guid: String): ServerConfig? =
        mainStorage.decodeString("server:$guid")?.let { gson.fromJson(it, ServerConfig::class.java) }

    /** Stores the config under guid, or under a new guid when it is blank; the first server is selected. */
    fun encodeServerConfig(guid: String, config: ServerConfig): String {
        val key = guid.ifBlank { UUID.randomUUID().toString().replace("-", "") }
        mainStorage.encode("server:$key", gson.toJson(config))
        val list = decodeServerList()
        if (key !in list) mainStorage.encode(KEY_SERVERS, gson.toJson(list + key))
        if (getSelectServer() == null) setSelectServer(key)
        return key
    }

    fun removeServerViaSubid(subId: String) {
        val list = decodeServerList()
        val gone = list.filter { decodeServerConfig(it)?.subscriptionId == subId }
        gone.forEach {
            mainStorage.removeValueForKey("server:$it")
            mainStorage.removeValueForKey("delay:$it")
            serverRawStorage.removeValueForKey(it)
        }
        mainStorage.encode(KEY_SERVERS, gson.toJson(list - gone.toSet()))
        if (getSelectServer() in gone) mainStorage.removeValueForKey(KEY_SELECTED)
    }

    fun getSelectServer(): String? = mainStorage.decodeString(KEY_SELECTED)

    fun setSelectServer(guid: String) = mainStorage.encode(KEY_SELECTED, guid)

    fun encodeServerTestDelayMillis(guid: String, testResult: Long) = mainStorage.encode("delay:$guid", testResult)

    /** The last test delay, null when the server was not tested. */
    fun decodeServerTestDelayMillis(guid: String): Long? = mainStorage.decodeString("delay:$guid")?.toLongOrNull()

    fun encodeServerRaw(guid: String, config: String) = serverRawStorage.encode(guid, config)

    fun decodeServerRaw(guid: String): String? = serverRawStorage.decodeString(guid)

    fun encodeSubscription(subscription: Pair<String, SubscriptionItem>) =
        mainStorage.encode(KEY_SUBSCRIPTIONS, gson.toJson(decodeSubscriptions().toMap() + subscription))

    fun decodeSubscriptions(): List<Pair<String, SubscriptionItem>> =
        mainStorage.decodeString(KEY_SUBSCRIPTIONS)?.let {
            gson.fromJson(it, com.google.gson.JsonObject::class.java).entrySet()
                .map { e -> e.key to gson.fromJson(e.value, SubscriptionItem::class.java) }
        } ?: emptyList()

    /**
     * Moves what an earlier version left in its SharedPreferences into the SETTING store: null when
     * there was nothing, else whether every value came over (only then are the old ones cleared).
     */
    fun migrateFromSharedPreferences(context: Context): Boolean? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val count = prefs.all.size
        if (count == 0) return null
        val migrated = SettingsStorageProvider().importFromSharedPreferences(prefs) == count
        if (migrated) prefs.edit().clear().apply()
        return migrated
    }
}
