package com.calnedex.common.model

/** Asks whether the user has signed (paid for) the subscription. */
data class QueryUserSignReq(
    val appCode: String = "033",
    val userId: String = ""
)
