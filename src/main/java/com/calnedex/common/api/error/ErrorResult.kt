package com.calnedex.common.api.error

/** A failed request as the screens show it: isShow says whether to show errMsg. */
data class ErrorResult(var code: Int = -1, var errMsg: String = "", var isShow: Boolean = true)
