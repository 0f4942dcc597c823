package app.uri

import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile

/**
 * Stores a new profile; afterwards profile.id is its id.
 */
object ProfileSaver {
    fun save(profile: Profile) {
        profile.id = PrivateDatabase.profileDao.create(profile)
    }
}
