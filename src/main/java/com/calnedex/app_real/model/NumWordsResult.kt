/*
 * Immutable pairing of a words string with its Location rectangle.
 */
package com.calnedex.app_real.model

data class NumWordsResult(
    val location: Location,
    val words: String
)
