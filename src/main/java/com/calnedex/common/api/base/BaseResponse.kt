/*
 * Server reply envelope: call checks the code for 0, takes data as the payload, and uses msg for
 * unmapped errors.
 */
package com.calnedex.common.api.base

data class BaseResponse<T>(
    var code: Int,
    var msg: String,
    var data: T,
    var succ: Boolean
)
