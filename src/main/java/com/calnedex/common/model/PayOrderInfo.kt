package com.calnedex.common.model

/** A created pay order: payStr is the Alipay order string, payParam the WeChat pay parameters. */
data class PayOrderInfo(
    val payOrderId: String,
    val payStr: String,
    val payParam: WeChatPay
)
