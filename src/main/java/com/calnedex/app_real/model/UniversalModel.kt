/*
 * Holds a numeric log id and a list of UniversalResult entries, with their count kept in a
 * separate field.
 */
package com.calnedex.app_real.model

data class UniversalModel(
    val log_id: Long,
    val result: List<UniversalResult>,
    val result_num: Int
)
