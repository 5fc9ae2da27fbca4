/*
 * Immutable record holding an image_processed string and its numeric log_id.
 */
package com.calnedex.app_real.model

data class HandwritingModel(
    val image_processed: String,
    val log_id: Long
)
