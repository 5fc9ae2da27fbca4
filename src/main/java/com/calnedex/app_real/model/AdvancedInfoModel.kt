package com.calnedex.app_real.model

import com.google.gson.annotations.SerializedName

/** The ID card answer's AdvancedInfo: IdCard is the cropped card picture in Base64. */
data class AdvancedInfoModel(
    @SerializedName("IdCard") val idCard: String?
)
