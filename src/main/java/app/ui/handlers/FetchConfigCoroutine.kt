package app.ui.handlers

import app.callbacks.SwitchCallback

import com.my.tools.ui.StartActivity

import kotlinx.coroutines.delay

suspend fun fetchConfigCoroutine(startAct:StartActivity) {
    delay(220)
    // Only a failed fetch is handled here, by SwitchCallback.
    startAct.remoteConfig.fetchAndActivate()
        .addOnFailureListener(SwitchCallback(startAct))
}
