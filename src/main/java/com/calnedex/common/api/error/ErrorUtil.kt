/*
 * Maps failures to ErrorResult: HTTP errors keep their status code and message, I/O errors get a
 * fixed network message, and anything else gets code -1.
 */
package com.calnedex.common.api.error

import retrofit2.HttpException
import java.io.IOException

object ErrorUtil {
    /** Turns a request's Throwable into the ErrorResult that BaseViewModel posts. */
    fun getError(e: Throwable): ErrorResult = when (e) {
        is HttpException -> ErrorResult(e.code(), e.message())
        is IOException -> ErrorResult(-1, "网络异常，请检查网络设置")
        else -> ErrorResult(-1, e.message ?: "")
    }
}
