/*
 * Turns a suspend API call into a Result. A response code of 0 gives Success with the payload.
 * Other codes give Error with a fixed message for 400, 403, 404 or 500, or the server's msg
 * otherwise. Any thrown Exception is logged and mapped by handleException.
 */
package com.calnedex.common.api.base

import util.AppLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeoutException

open class BaseRepository {

    private fun <T> handleException(e: Exception): Result<T> {
        return when {

            // Coroutine cancellation, detected by its message text, becomes an Error with an empty
            // message.
            e.message?.contains("StandaloneCoroutine was cancelled", ignoreCase = true) == true ->
                Result.Error(Exception(""))

            e.message?.lowercase(Locale.getDefault())?.contains("job was cancelled") == true ->
                Result.Error(Exception(""))

            // Host, timeout and connection failures all share one network-error message.
            e is UnknownHostException || e is TimeoutException || e is SocketTimeoutException || e is ConnectException ->
                Result.Error(Exception("网络异常，请检查网络设置"))

            else -> Result.Error(e)
        }
    }

    suspend fun <T> call(block: suspend () -> BaseResponse<T>): Result<T> {
        var result: Result<T>
        try {
            val response = block()
            when (response.code) {
                0 -> {
                    result = Result.Success(response.data)
                }
                else -> {
                    val message = when (response.code) {
                        400 -> "请求无效"
                        403 -> "禁止访问"
                        404 -> "无法找到文件"
                        500 -> "内部服务器错误 "
                        else -> response.msg
                    }
                    result = Result.Error(Exception(message))
                }
            }
        } catch (e: Exception) {
            AppLogger.error("${e.message}")
            result = handleException(e)
        }
        return result
    }
}
