/*
 * Immutable rectangle given by its left and top offsets, width and height.
 */
package com.calnedex.app_real.model

data class Location(
    val height: Int,
    val left: Int,
    val top: Int,
    val width: Int
)
