/*
 * Holds CodesResult entries, their separately stored count, and a log_id.
 */
package com.calnedex.app_real.model

data class QRCodeModel(
    val codes_result: List<CodesResult>,
    val codes_result_num: Int,
    val log_id: Long
)
