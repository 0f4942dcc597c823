/*
 * Holds IP location data; all fields default to empty or zero.
 */
package com.my.tools.entrys

data class MyToolIp(
    val ip: String = "",
    val country: String = "",
    val country_code: String = "",
    val country_code3: String = "",
    val latitude: Float = 0f,
    val longitude: Float = 0f,
    val timezone: String = ""
)
