package com.github.shadowsocks.database

/**
 * Stand-in for the shadowsocks VPN core's server profile, written from this app's calls: a
 * server's address, credentials and cipher, its display name and an optional SIP003 plugin.
 */
class Profile(
    var id: Long = 0,
    var name: String? = "",
    var host: String = "",
    var remotePort: Int = 0,
    var password: String = "",
    var method: String = "",
    var plugin: String? = null,
) {
    companion object {
        /** The decoded form "method:password@host:port" of an old-style ss:// URI. */
        val legacyPattern = Regex("""^(.+?):(.*)@(.+):(\d+)$""")
        /** The decoded user info "method:password" of an ss:// URI. */
        val userInfoPattern = Regex("""^(.+?):(.*)$""")
    }

    /**
     * Copies the settings that are not the server's own (address, credentials, cipher, plugin,
     * name) to another profile. This app's profiles hold no such settings, so nothing is copied.
     */
    fun copyFeatureSettingsTo(profile: Profile) {}
}
