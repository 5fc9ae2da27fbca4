/*
 * Pairs a Data payload with an error code and an error message, both stored as strings.
 */
package com.calnedex.app_real.model

data class TranslateModel(
    val data: Data,
    val error_code: String,
    val error_msg: String
)
