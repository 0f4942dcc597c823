/*
 * Reads and writes one private SharedPreferences file, looked up again through MyApp.instance on
 * every access. get picks the typed getter from the runtime type of its default, and put picks the
 * setter from the type of the value.
 */
package util

import android.content.Context
import com.my.tools.MyApp

/**
 * The app's one key-value store. A value is read with the type of its default.
 */
object Prefs {
    private val store
        get() = MyApp.instance.getSharedPreferences("mytool_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Int -> store.getInt(key, default)
        is Long -> store.getLong(key, default)
        else -> store.getString(key, default as String?)
    } as T

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = store.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory values at once, so a get right after sees them, and writes
        // to disk later.
        editor.apply()
    }
}
