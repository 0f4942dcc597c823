package app.ui.handlers

import app.callbacks.SwitchCallback

import com.my.tools.ui.StartActivity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun fetchConfigCoroutine(startAct:StartActivity) {
    delay(220)
    // SwitchCallback applies the fetched config when the fetch succeeds.
    startAct.mRemoteConfig.fetchAndActivate()
        .addOnCompleteListener(SwitchCallback(startAct))
}

/** Starts [fetchConfigCoroutine] in the activity's lifecycle scope (for Java callers). */
fun launchFetchConfig(startAct: StartActivity): Job = startAct.lifecycleScope.launch { fetchConfigCoroutine(startAct) }
