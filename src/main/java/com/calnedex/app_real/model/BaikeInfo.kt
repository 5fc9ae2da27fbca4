package com.calnedex.app_real.model

/** Encyclopedia entry of a recognised object (image recognition answers). */
data class BaikeInfo(
    val baike_url: String?,
    val image_url: String?,
    val description: String?
)
