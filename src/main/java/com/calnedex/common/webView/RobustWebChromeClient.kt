/*
 * Chrome client that gives videos a poster image: the parent's default when one exists, else the
 * app logo decoded from resources.
 */
package com.calnedex.common.webView

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.calnedex.common.CommonApplication
import com.calnedex.common.R
import com.tencent.smtt.sdk.WebChromeClient

open class RobustWebChromeClient : WebChromeClient() {

    override fun getDefaultVideoPoster(): Bitmap {
        // Asks the parent twice; when the first call gives null, the logo is decoded on each
        // request.
        return if (super.getDefaultVideoPoster() == null) {
            BitmapFactory.decodeResource(CommonApplication.context.resources, R.mipmap.ic_logo)
        } else super.getDefaultVideoPoster()
    }
}
