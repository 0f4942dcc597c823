// Stand-in for the shadowsocks VPN core's service base, written from this app's calls: the VPN
// service states. Stopping and Stopped end a session; Connecting and Connected can be stopped.
// It also carries the state the service last reported to the screens in this process: each change
// goes, on the main thread, to every registered listener with its message (an error, or null).
// A screen takes the current state when it is created, as from a bound service.
package com.github.shadowsocks.bg

object BaseService {
    enum class State(val canStop: Boolean = false) {
        Idle, Connecting(true), Connected(true), Stopping, Stopped
    }

    /** Stopped while no session runs. */
    var state = State.Stopped
        private set
    val listeners = LinkedHashSet<(State, String?) -> Unit>()

    fun changeState(state: State, msg: String? = null) {
        this.state = state
        for (listener in listeners.toList()) listener(state, msg)
    }
}
