// Stand-in for the shadowsocks VPN core's key-value pair of its settings store, written from this
// app's calls: a key and the long value put in it.
package com.github.shadowsocks.database

class KeyValuePair(val key: String) {
    var value = 0L

    /** Puts a long value in the pair. */
    fun put(value: Long): KeyValuePair {
        this.value = value
        return this
    }
}
