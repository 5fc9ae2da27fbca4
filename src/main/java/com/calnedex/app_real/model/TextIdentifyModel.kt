/*
 * Holds a numeric log id and a list of WordsResult entries, with their count kept in a separate
 * field.
 */
package com.calnedex.app_real.model

data class TextIdentifyModel(
    val log_id: Long,
    val words_result: List<WordsResult>,
    val words_result_num: Int
)
