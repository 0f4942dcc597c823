/*
 * Tracks one ToolVAdItemBean under a key; impression, load and ecpm fields are mutable.
 */
package com.my.tools.entrys

data class ToolAdEvent(
    val mytool_key: String,
    val mytool_ad_network: String = "admob",
    var mytool_impression: Int = 0,
    var mytool_load_on:Int = 0,
    val mytool_ad_item: ToolVAdItemBean,
    var mytool_ecpm:String=""
)
