package com.calnedex.common.model

/** A WeChat pay result, posted on the event bus: errCode 0 is success. */
data class PayResultEvent(val errCode: Int)
