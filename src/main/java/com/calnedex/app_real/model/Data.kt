package com.calnedex.app_real.model

/** Picture translation result: the recognised text (sumSrc), its translation (sumDst). */
data class Data(
    val from: String,
    val to: String,
    val sumSrc: String,
    val sumDst: String,
    val pasteImg: String?
)
