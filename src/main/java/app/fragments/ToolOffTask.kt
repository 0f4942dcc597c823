/*
 * Runs the disconnect sequence. It plays the end animation and then the loading animation. It
 * waits for a cached ad or the limit, pads the wait to the fragment's timeout, and then plays the
 * start animation and broadcasts a close intent inside this app.
 */
package app.fragments

import ad.cache.AdManager
import android.content.Intent
import core.AppContainer
import kotlinx.coroutines.delay
import util.DisplayUnits

suspend fun toolOffTask(fragment: VpnFragment) {

    val disconnectStartTime = System.currentTimeMillis()
    fragment.animateTranslation(DisplayUnits.toPx(45), 0f)
    fragment.setAnimationState("end", true) {
        fragment.setAnimationState("loading", true) {}
    }

    var ticks = 0
    val maxTicks = 100
    // Polls every 100 ms, so it waits at most about 10 s.
    while (!AdManager.INSTANCE.isLimited() && AdManager.INSTANCE.getCached("mytoolb") == null && ticks < maxTicks) {
        delay(100)
        ticks++
    }

    val elapsed = System.currentTimeMillis() - disconnectStartTime
    val remaining = fragment.disconnectTimeoutMs - elapsed
    // A negative remaining value makes delay return at once, so a long ad wait gets no extra
    // pause.
    delay(remaining)
    fragment.setAnimationState("start", true) {
        fragment.rotateAnimator?.cancel()
        AppContainer.app
            .sendBroadcast(Intent("com.MyTools.safe.CLOSE").setPackage(AppContainer.app.packageName))
    }
}
