// Stand-in for the shadowsocks VPN core's log tree, written from this app's calls: Timber's lines
// (the core's, the service's and its processes') go to logcat.
package core

import android.util.Log
import timber.log.Timber

class LogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "VpnCore", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
