package com.calnedex.common.model

/** Creates the user of this device on the backend, or finds the one it already has. */
data class CreateUserReq(
    val appCode: String,
    val oaid: String,
    val channel: String,
    val phoneModel: String,
    val systemVersion: String,
    val appVersion: String,
    val attribution: String,
    val imei: String,
    val androidId: String,
    val version: String
)
