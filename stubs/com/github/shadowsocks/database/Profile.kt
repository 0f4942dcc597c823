// Stand-in for the shadowsocks VPN core's server profile, written from this app's calls: a server's
// address, credentials and cipher, its display name and an optional SIP003 plugin.
package com.github.shadowsocks.database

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
        /** Credentials and server of an ss:// link whose host part is encoded: cipher, password, host, port. */
        val credentialsInHost = Regex("([^:]+):(.*)@(.+):([0-9]+)")
        /** Credentials of an ss:// link whose user info is encoded: cipher, password. */
        val credentialsInUserInfo = Regex("([^:]+):(.*)")
    }

    /**
     * Gives a profile parsed from a link this profile's settings besides those the link sets
     * (server, credentials, cipher, plugin, name). This app's profiles hold no others: nothing to give.
     */
    fun applyBaseSettingsTo(profile: Profile) {}
}
