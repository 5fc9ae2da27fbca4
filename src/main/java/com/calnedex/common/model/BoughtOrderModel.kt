package com.calnedex.common.model

/** An order of the user; amounts are in fen. */
data class BoughtOrderModel(
    val payOrderId: String,
    val payChannel: String,
    val realTotalFee: Int,
    val payedTime: String,
    val refundStatus: String?
)
