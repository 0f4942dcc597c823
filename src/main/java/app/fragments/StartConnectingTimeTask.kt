/*
 * While the activity reports Connected, this refreshes the fragment's elapsed-time label once per
 * second, measured from the given start time.
 */
package app.fragments

import kotlinx.coroutines.delay
import java.util.Date
import java.util.Locale

suspend fun startConnectingTimeTask(fragment: VpnFragment, startTime: Long) {
    while (fragment.mainActivity.state == com.github.shadowsocks.bg.BaseService.State.Connected) {
        delay(1000)
        val target = Date().time
        // elapsed whole seconds
        val diff = (target - startTime) / 1000

        // For example, diff 3725 gives 1 hour, 2 minutes and 5 seconds, shown as "01 : 02 : 05".
        val hours = diff / 3600
        val minutes = diff % 3600 / 60
        val seconds = diff % 60

        fragment.binding.conTime.text = String.format(Locale.US, "%02d : %02d : %02d", hours, minutes, seconds)
    }
}
