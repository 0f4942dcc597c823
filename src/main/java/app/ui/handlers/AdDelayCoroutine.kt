package app.ui.handlers

import com.my.tools.MyApp
import com.my.tools.ui.MainActivity

import kotlinx.coroutines.delay

suspend fun adDelayCoroutine(activity: MainActivity, callbackAction:()->Unit) {
    delay(20)
    // Skips the callback when no activity is started or this one has stopped.
    if (MyApp.startedActivityCount<=0||activity.isStopped) return
    callbackAction.invoke()
}
