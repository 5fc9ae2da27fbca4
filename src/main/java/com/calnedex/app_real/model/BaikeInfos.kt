package com.calnedex.app_real.model

/** Encyclopedia entry of a recognised dish (dish recognition answers). */
data class BaikeInfos(
    val baike_url: String?,
    val image_url: String?,
    val description: String?
)
