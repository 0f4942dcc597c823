/*
 * Wraps a mutable list of strings in mytoolsm, empty by default.
 */
package com.my.tools.entrys

data class ToolVSmartBean(
    var mytoolsm: MutableList<String> = mutableListOf()
)
