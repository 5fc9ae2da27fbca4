package com.calnedex.common.model

/** One config value of the backend: profileValue holds the value, as text or JSON. */
data class ConfigModel(
    val profileKey: String,
    val profileValue: String
)
