/*
 * Immutable history record that ties a file path to a description, a time string, an integer code
 * and an id list kept as one string.
 */
package com.calnedex.app_real.model

data class ResultHistoryModel(
    val filePath: String,
    val desc: String,
    val time: String,
    val code: Int,
    val idList: String
)
