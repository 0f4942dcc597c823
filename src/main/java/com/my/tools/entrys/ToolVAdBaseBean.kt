/*
 * Groups three ToolVAdItemBean lists with two ints defaulting to 50 and 5.
 */
package com.my.tools.entrys

data class ToolVAdBaseBean(
    val mytools:Int=50,
    val mytoolcs: Int = 5,
    val mytoola: List<ToolVAdItemBean>,
    val mytoolb: List<ToolVAdItemBean>,
    val mytoolc: List<ToolVAdItemBean>
)
