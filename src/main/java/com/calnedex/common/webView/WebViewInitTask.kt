/*
 * Starts the X5 web core and the app's WebView helpers once at app start. init first configures
 * QbSdk: it allows downloads off Wi-Fi and passes three loader flags through initTbsSettings
 * before calling initX5Environment, whose callbacks only log. It then initialises
 * WebViewCacheHolder and WebViewInterceptRequestProxy with the same Application, in that order.
 */
package com.calnedex.common.webView

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import util.AppLogger

@SuppressLint("StaticFieldLeak")
object WebViewInitTask {

    private fun initWebView(context: Context) {
        QbSdk.setDownloadWithoutWifi(true);
        val map: MutableMap<String, Any> = mutableMapOf()
        map["use_private_classloader"] = true
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(result: Boolean) {
                AppLogger.logger.info("onViewInitFinished: ${result}")
            }

            override fun onCoreInitFinished() {
                AppLogger.logger.info("onCoreInitFinished")
            }
        })
    }

    fun init(application: Application) {
        initWebView(application)
        WebViewCacheHolder.init(application)
        WebViewInterceptRequestProxy.init(application)
    }
}
