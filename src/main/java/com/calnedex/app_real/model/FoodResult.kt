/*
 * Immutable record of a name, calorie and probability strings, and BaikeInfos.
 */
package com.calnedex.app_real.model

data class FoodResult(
    val baike_info: BaikeInfos,
    val calorie: String,
    val has_calorie: Boolean, // 是否有卡路里信息。
    val name: String,
    val probability: String
)
