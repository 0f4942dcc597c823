package app.proxy

import android.content.Intent
import androidx.core.content.ContextCompat
import com.github.shadowsocks.bg.VpnService
import com.my.tools.MyApp

/**
 * Starts the VPN service, which connects with the selected profile (a running one carries on).
 */
object ProxyManager {
    fun retry() {
        ContextCompat.startForegroundService(MyApp.instance, Intent(MyApp.instance, VpnService::class.java))
    }
}
