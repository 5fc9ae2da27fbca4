/*
 * Wraps a string log id and a list of Result entries, with their count kept in a separate field.
 */
package com.calnedex.app_real.model

data class SignetResultModel(
    val log_id: String,
    val result: List<Result>,
    val result_num: Int
)
