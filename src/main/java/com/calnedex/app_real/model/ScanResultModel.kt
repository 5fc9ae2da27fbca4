/*
 * Pairs a processed-image string and a numeric log id with a list of Point values.
 */
package com.calnedex.app_real.model

data class ScanResultModel(
    val image_processed: String,
    val log_id: Long,
    val points: List<Point>
)
