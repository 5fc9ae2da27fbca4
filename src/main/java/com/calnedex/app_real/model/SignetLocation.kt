/*
 * Rectangle set by its left and top origin plus its width and height, all integers.
 */
package com.calnedex.app_real.model

data class SignetLocation(
    val height: Int,
    val left: Int,
    val top: Int,
    val width: Int
)
