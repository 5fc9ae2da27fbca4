/*
 * Immutable pairing of a words string with a Double probability score.
 */
package com.calnedex.app_real.model

data class Major(
    val probability: Double,
    val words: String
)
