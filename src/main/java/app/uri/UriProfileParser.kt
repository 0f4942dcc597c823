/*
 * Turns one regex match holding a share URI into a Profile, or into null when the URI can't be
 * read. The class is itself a function from a MatchResult to a Profile, so it can be passed
 * wherever such a lambda is expected. Which branch runs depends on whether the URI has user info.
 * Bad base64 and a non-numeric port both surface as IllegalArgumentException, since
 * NumberFormatException extends it, so the outer catch logs both as base64 errors.
 */
package app.uri

import android.net.Uri
import android.util.Base64
import com.github.shadowsocks.database.Profile
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import timber.log.Timber

class UriProfileParser(private val baseProfile: Profile?) : (MatchResult) -> Profile? {
    override fun invoke(it: MatchResult): Profile? {
        // When the base profile is given, it is applied before any field is set, so every field
        // assigned below overrides it.
        val uri = Uri.parse(it.value)
        return try {
            if (uri.userInfo == null) {    // whole credentials are base64-encoded in the host part
                val match = Profile.credentialsInHost.matchEntire(
                    Base64.decode(uri.host, Base64.NO_PADDING).toString(Charsets.UTF_8)) ?: run {
                    Timber.d("Unrecognized URI: ${it.value}")
                    // This return leaves invoke itself, not just the run block, so no Profile is
                    // built.
                    return null
                }
                Profile().also { profile ->
                    baseProfile?.applyBaseSettingsTo(profile)
                    // Locale.ENGLISH keeps lowercasing from depending on the device locale, for
                    // example the Turkish dotless i; the second branch keeps the method's case as
                    // decoded.
                    profile.method = match.groupValues[1].lowercase(Locale.ENGLISH)
                    profile.password = match.groupValues[2]
                    profile.host = match.groupValues[3]
                    profile.remotePort = match.groupValues[4].toInt()
                    profile.plugin = uri.getQueryParameter("plugin")
                    profile.name = uri.fragment
                }
            } else {    // only the user info is base64-encoded, host and port are plain
                val match = Profile.credentialsInUserInfo.matchEntire(Base64.decode(uri.userInfo, Base64.NO_PADDING or
                        Base64.NO_WRAP or Base64.URL_SAFE).toString(Charsets.UTF_8)) ?: run {
                    Timber.d("Unknown user info: ${it.value}")
                    return null
                }
                Profile().also { profile ->
                    baseProfile?.applyBaseSettingsTo(profile)
                    profile.method = match.groupValues[1]
                    profile.password = match.groupValues[2]
                    try {
                        // The host and port come from java.net.URI, which keeps IPv6 literals in
                        // brackets; for example "[::1]" becomes "::1" below, and a URI with no
                        // port gives -1.
                        val javaUri = URI(it.value)
                        profile.host = javaUri.host ?: ""
                        // strip the brackets around an IPv6 literal
                        with(profile.host) {
                            if (isNotEmpty() && first() == '[' && last() == ']')
                                profile.host = substring(1, length - 1)
                        }
                        profile.remotePort = javaUri.port
                        profile.plugin = uri.getQueryParameter("plugin")
                        profile.name = uri.fragment ?: ""
                    } catch (e: URISyntaxException) {
                        Timber.d("Invalid URI: ${it.value}")
                        return null
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            Timber.d("Invalid base64 detected: ${it.value}")
            null
        }
    }
}
