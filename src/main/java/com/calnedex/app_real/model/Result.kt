/*
 * Holds one signet match: its location box, a Major and a Minor list, a probability and a type
 * string.
 */
package com.calnedex.app_real.model

data class Result(
    val location: SignetLocation,
    val major: Major,
    val minor: List<Minor>,
    val probability: Double,
    val type: String
)
