package com.calnedex.common.model

/** The failure detail in an Alipay result. */
data class AlipayResultInfo(
    val code: String?,
    val msg: String?,
    val sub_code: String?,
    val sub_msg: String?
)
