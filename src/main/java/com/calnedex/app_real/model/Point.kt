package com.calnedex.app_real.model

/** A corner of the detected document, in pixels of the posted picture. */
data class Point(
    val x: Int,
    val y: Int
)
