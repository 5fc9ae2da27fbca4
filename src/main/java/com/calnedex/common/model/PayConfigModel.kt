package com.calnedex.common.model

/** The pay page addresses of strategies A and B (config value pay_url). */
data class PayConfigModel(
    val url_a: String,
    val url_b: String
)
