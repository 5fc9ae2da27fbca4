package com.calnedex.app_real.model

import java.io.Serializable

/** What the camera hands the generating screen: the pictures and the translation languages. */
data class ApiCommonModel(
    val morePhotoFileArray: ArrayList<String>?,
    val fromLetter: String?,
    val toLetter: String?
) : Serializable
