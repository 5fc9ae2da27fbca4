package com.calnedex.common.model

/** The backend's user: isMember is "1" for a VIP, whose membership ends at invalidTime. */
data class UserInfoModel(
    val userId: String,
    val name: String?,
    val isMember: String,
    val isBindPhone: Int,
    val invalidTime: String?
)
