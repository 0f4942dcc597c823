package app.sync

/**
 * Called after the stored profiles change. The VPN service reads the selected profile each time it
 * starts and keeps no copy of the list, so there is nothing to bring in line.
 */
object ServiceSync {
    fun sync() {}
}
