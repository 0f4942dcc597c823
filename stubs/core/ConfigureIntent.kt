// Stand-in for the shadowsocks VPN core's notification intent, written from this app's calls: MyApp
// names the screen that a tap on the VPN service's notification opens, and the service asks for it.
package core

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

class ConfigureIntent(private val screen: KClass<out Activity>) {
    /** What the notification does when tapped: it brings up the screen. */
    fun pendingIntent(context: Context): PendingIntent = PendingIntent.getActivity(context, screen.hashCode(),
        Intent(context, screen.java), PendingIntent.FLAG_IMMUTABLE)
}
