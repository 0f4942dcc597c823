// Stand-in for the shadowsocks VPN core's private profile database, written from this app's calls:
// profiles are kept as JSON in a private SharedPreferences file, one entry per id; ids are never
// reused.
package com.github.shadowsocks.database

import android.content.Context
import com.google.gson.Gson
import core.AppContainer

object PrivateDatabase {
    val profileDao = ProfileDao()

    class ProfileDao {
        private val store
            get() = AppContainer.app.getSharedPreferences("profiles", Context.MODE_PRIVATE)

        fun get(id: Long): Profile? = store.getString(id.toString(), null)?.let { Gson().fromJson(it, Profile::class.java) }

        /** Stores a new profile and returns its id. */
        fun create(profile: Profile): Long {
            val id = store.getLong("nextId", 1)
            profile.id = id
            store.edit().putLong("nextId", id + 1).putString(id.toString(), Gson().toJson(profile)).commit()
            return id
        }

        fun deleteAll() {
            val nextId = store.getLong("nextId", 1)
            store.edit().clear().putLong("nextId", nextId).commit()
        }
    }
}
