package com.calnedex.common.model

/** Asks the backend for the config value profileKey of app appCode. */
data class ConfigModelReq(
    val appCode: String,
    val profileKey: String
)
