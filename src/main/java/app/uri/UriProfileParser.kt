package app.uri

import android.net.Uri
import android.util.Base64
import com.github.shadowsocks.database.e_2
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import timber.log.Timber

/**
 * Maps a regex match to a profile; any match that cannot be parsed yields null instead of
 * throwing.
 */
class UriProfileParser(private val baseProfile: e_2?) : (MatchResult) -> e_2? {
    override fun invoke(it: MatchResult): e_2? {
        val uri = Uri.parse(it.value)
        return try {
            if (uri.userInfo == null) {    // whole credentials are base64-encoded in the host part
                val match = e_2.O.matchEntire(
                    Base64.decode(uri.host, Base64.NO_PADDING).toString(Charsets.UTF_8)) ?: run {
                    Timber.c("Unrecognized URI: ${it.value}")
                    return null
                }
                e_2().also { profile ->
                    baseProfile?.a(profile)
                    // Locale.ENGLISH keeps the lowercasing the same on every device locale, for
                    // example Turkish dotted and dotless i.
                    profile.j(match.groupValues[1].lowercase(Locale.ENGLISH))
                    profile.m(match.groupValues[2])
                    profile.h(match.groupValues[3])
                    profile.t = match.groupValues[4].toInt()
                    profile.E = uri.getQueryParameter("plugin")
                    profile.r = uri.fragment
                }
            } else {    // only the user info is base64-encoded, host and port are plain
                // This branch decodes the URL-safe alphabet, unlike the host branch above.
                val match = e_2.N.matchEntire(Base64.decode(uri.userInfo, Base64.NO_PADDING or
                        Base64.NO_WRAP or Base64.URL_SAFE).toString(Charsets.UTF_8)) ?: run {
                    Timber.c("Unknown user info: ${it.value}")
                    return null
                }
                e_2().also { profile ->
                    baseProfile?.a(profile)
                    profile.j(match.groupValues[1])
                    profile.m(match.groupValues[2])
                    try {
                        val javaUri = URI(it.value)
                        profile.h(javaUri.host ?: "")
                        // strip the brackets around an IPv6 literal
                        with(profile.s) {
                            if (isNotEmpty() && first() == '[' && last() == ']')
                                profile.h(substring(1, length - 1))
                        }
                        // java.net.URI reports -1 when the URI has no port, and that value is
                        // stored as is.
                        profile.t = javaUri.port
                        profile.E = uri.getQueryParameter("plugin")
                        profile.r = uri.fragment ?: ""
                    } catch (e: URISyntaxException) {
                        Timber.c("Invalid URI: ${it.value}")
                        return null
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            Timber.c("Invalid base64 detected: ${it.value}")
            null
        }
    }
}
