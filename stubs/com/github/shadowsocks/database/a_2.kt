// Stand-in for the shadowsocks VPN core's key-value pair of its settings store, written from this
// app's calls (the app names it by its obfuscated name): a key and the long value put in it.
package com.github.shadowsocks.database

class a_2(val key: String) {
    var value = 0L

    /** Puts a long value in the pair. */
    fun b(value: Long): a_2 {
        this.value = value
        return this
    }
}
