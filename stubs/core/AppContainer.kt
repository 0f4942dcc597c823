// Stand-in for the shadowsocks VPN core's application-wide state, written from this app's calls: the
// application, the intent the service notification opens, the device-protected storage, the
// package's install data, and the notification channel the VPN service posts in.
package core

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager
import androidx.work.Configuration

object AppContainer {
    /** The channel of the VPN service's notification: shown without sound while a session runs. */
    const val CHANNEL_SERVICE = "vpn_connection"

    lateinit var app: Application
    lateinit var configureIntent: ConfigureIntent

    val deviceStorage: Context
        get() = if (Build.VERSION.SDK_INT >= 24) app.createDeviceProtectedStorageContext() else app
    val userManager: UserManager
        get() = app.getSystemService(UserManager::class.java)
    val packageInfo: PackageInfo
        get() = app.packageManager.getPackageInfo(app.packageName, 0)

    /** Creates the service's notification channel (again after a configuration change, for its name). */
    fun refresh() {
        if (Build.VERSION.SDK_INT >= 26) app.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(CHANNEL_SERVICE, "VPN connection", NotificationManager.IMPORTANCE_MIN))
    }

    fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
