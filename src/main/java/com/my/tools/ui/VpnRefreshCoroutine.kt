/*
 * Waits 60 ms, then calls onToggleClick when the activity's current fragment is a VpnFragment.
 */
package com.my.tools.ui

import app.fragments.VpnFragment
import kotlinx.coroutines.delay

suspend fun refreshVpn(activity: MainActivity){
    delay(60L)
    if (activity.currentFragment is VpnFragment) {
        (activity.currentFragment as VpnFragment).onToggleClick()
    }
}
