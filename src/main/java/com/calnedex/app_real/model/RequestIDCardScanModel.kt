/*
 * Bundles filePath with an OcrApi.IdCardSide defaulting to FRONT and a flag map that sets
 * CropIdCard true by default.
 */
package com.calnedex.app_real.model

import app.ocr.OcrApi

data class RequestIDCardScanModel(
    val filePath: String,
    val side: OcrApi.IdCardSide = OcrApi.IdCardSide.FRONT,
    val config: Map<String, Boolean> = mapOf("CropIdCard" to true)
)
