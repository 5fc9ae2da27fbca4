/*
 * Holds NumWordsResult entries and a log_id; words_result_num is stored separately, not derived
 * from the list.
 */
package com.calnedex.app_real.model

data class NumberResultModel(
    val log_id: Long,
    val words_result: List<NumWordsResult>,
    val words_result_num: Int
)
