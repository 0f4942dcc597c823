/*
 * Wraps a mutable list of ToolVBean entries in mytools, empty by default.
 */
package com.my.tools.entrys

data class ToolVListBean(
    var mytools: MutableList<ToolVBean> = mutableListOf()
)
