package core

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/**
 * Stand-in for the shadowsocks VPN core's "configure" intent, written from this app's calls: the
 * pending intent that opens the given activity when the VPN service notification is tapped.
 */
class ConfigureIntent(private val activity: KClass<out Activity>) {
    operator fun invoke(context: Context): PendingIntent = PendingIntent.getActivity(context, 0,
        Intent(context, activity.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE)
}
