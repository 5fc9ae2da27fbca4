package com.calnedex.app_real.model

/** One recognised bar or QR code: its type and decoded texts. */
data class CodesResult(
    val type: String,
    val text: List<String>
)
