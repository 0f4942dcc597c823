package app.preference

import preference.DataStore

/**
 * The selected VPN profile, as the VPN core keeps it; 0 when none is selected.
 */
object ProfileStore {
    fun getSelectedId(): Long = DataStore.profileId

    fun setSelectedId(id: Long) {
        DataStore.profileId = id
    }
}
