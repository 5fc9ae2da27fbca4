/*
 * Holds a words string with its Double probability, shaped exactly like Major.
 */
package com.calnedex.app_real.model

data class Minor(
    val probability: Double,
    val words: String
)
