// Stand-in for the shadowsocks VPN core's settings, written from this app's calls: the selected
// profile id, whether the core starts before the user unlocks the device (never, in this app), and
// the public key-value store, kept in a private SharedPreferences file.
package preference

import android.content.Context
import com.github.shadowsocks.database.KeyValuePair
import core.AppContainer

object DataStore {
    val publicStore = PublicStore()
    val directBootAware = false

    var profileId: Long
        get() = publicStore.getLong("profileId") ?: 0L
        set(value) = publicStore.dao.put(KeyValuePair("profileId").put(value))

    class PublicStore {
        private val store
            get() = AppContainer.app.getSharedPreferences("public_store", Context.MODE_PRIVATE)
        val dao = Dao()

        fun getLong(key: String): Long? = if (store.contains(key)) store.getLong(key, 0L) else null

        /** Tells the store's listeners that a value changed; nothing in this app listens. */
        fun notifyChanged(key: String) {}

        inner class Dao {
            /** Puts a pair in the store. */
            fun put(pair: KeyValuePair) {
                store.edit().putLong(pair.key, pair.value).commit()
            }
        }
    }
}
