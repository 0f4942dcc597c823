/*
 * Shows the elapsed connection time as HH:MM:SS and refreshes it every 500 ms until the service
 * state is no longer Connected; launchShowTime runs it in the activity's lifecycle scope.
 */
package app.ui.handlers

import app.tools.ToolDataManager

import com.github.shadowsocks.bg.BaseService

import com.my.tools.ui.ConnectSateActivity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Date
import java.util.Locale

suspend fun showTimeCoroutine(startConnectTime:Long,activity: ConnectSateActivity){
    while (true){
        val now= Date()
        var diff=now.time-startConnectTime
        // For example, 3,725,000 ms becomes 3725 s, which is 1 hour, 2 minutes and 5 seconds,
        // shown as 01:02:05; hours do not wrap at 24.
        diff/=1000
        val hours=diff/3600
        val minuts=(diff %3600)/60
        val second=diff%60
        val hourStr=String.format(Locale.US,"%02d",hours)
        val minStr=String.format(Locale.US,"%02d",minuts)
        val secondStr=String.format(Locale.US,"%02d",second)

        activity.binding.tvItemTime.text="$hourStr:$minStr:$secondStr"
        delay(500)

        // The check comes after the update, so the label is written at least once even when
        // already disconnected.
        if (ToolDataManager.serviceState != BaseService.State.Connected){
            break
        }
    }
}

/** Starts showTimeCoroutine in the activity's lifecycle scope (for the Java caller). */
fun launchShowTime(startConnectTime: Long, activity: ConnectSateActivity): Job =
    activity.lifecycleScope.launch { showTimeCoroutine(startConnectTime, activity) }
