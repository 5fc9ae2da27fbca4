package com.calnedex.common.model

/** The parameters of a WeChat pay request, as the backend returns them. */
data class WeChatPay(
    val appId: String,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
)
