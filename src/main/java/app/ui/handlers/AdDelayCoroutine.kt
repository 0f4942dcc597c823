/*
 * Runs an action on the main thread after 20 ms in the activity's lifecycle scope, but skips it
 * when no activity is started or this one has stopped.
 */
package app.ui.handlers

import com.my.tools.MyApp
import com.my.tools.ui.MainActivity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun adDelayCoroutine(activity: MainActivity, callbackAction:()->Unit) {
    delay(20)
    // This check comes after the delay, so a stop during the wait still cancels the action.
    if (MyApp.startedActivityCount<=0||activity.isStopped) return
    callbackAction.invoke()
}

/** Java callers (LaunchMainCallback) start adDelayCoroutine on the main thread in the activity's scope. */
fun launchAdDelay(activity: MainActivity, callbackAction: () -> Unit): Job =
    activity.lifecycleScope.launch(Dispatchers.Main) { adDelayCoroutine(activity, callbackAction) }
