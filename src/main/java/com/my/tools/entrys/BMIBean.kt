/*
 * Pairs a string key with a min-to-max float range.
 */
package com.my.tools.entrys

data class BMIBean(
    val key: String,
    val min: Float,
    val max: Float
)
