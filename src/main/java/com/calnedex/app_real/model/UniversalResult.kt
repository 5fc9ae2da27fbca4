package com.calnedex.app_real.model

/**
 * One entry holding a BaikeInfo, a keyword, a root string and a double score.
 */
data class UniversalResult(
    val baike_info: BaikeInfo,
    val keyword: String,
    val root: String,
    val score: Double
)
