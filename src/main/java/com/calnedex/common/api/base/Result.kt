/*
 * Call outcome: Success holds the data and Error holds the exception, so a when over both cases is
 * exhaustive.
 */
package com.calnedex.common.api.base

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error<out T>(val exception: Exception) : Result<T>()

}
