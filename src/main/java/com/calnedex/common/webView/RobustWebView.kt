/*
 * Sets up every setting and client in init, so a view is ready as soon as it is constructed, which
 * lets WebViewCacheHolder build one ahead of time. Page events go out through the listener set by
 * setWebViewListener. Calls from page script go through jsInterface to the JsCallBack set by
 * setJsCallBack.
 */
package com.calnedex.common.webView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's WebView for its web pages (pay page, refund and other pages): JavaScript on, the
 * page's bridge (JsInterface) as window.android, resources through WebViewInterceptRequestProxy,
 * progress, title and page end reported to a WebViewListener.
 */
@SuppressLint("SetJavaScriptEnabled")
class RobustWebView(context: Context) : WebView(context) {

    /** What the pay page asks of the app: buy a VIP type through a pay channel, or close. */
    interface JsCallBack {
        fun goBuyVip(vipType: Int, payChannel: String, status: Int)
        fun onClose()
    }

    private var listener: WebViewListener? = null
    private val jsInterface = JsInterface()

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        addJavascriptInterface(jsInterface, "android")
        webViewClient = object : WebViewClient() {
            // The platform request is wrapped in an object that implements both the Tencent
            // request interface the proxy takes and, by delegation, the platform one, so the proxy
            // serves the system WebView; a null return lets the WebView load the resource itself.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                WebViewInterceptRequestProxy.shouldInterceptRequest(object :
                    com.tencent.smtt.export.external.interfaces.WebResourceRequest, WebResourceRequest by request {})

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // orEmpty means the listener never receives a null url; while no listener is set,
                // the event is dropped.
                listener?.onPageFinished(this@RobustWebView, url.orEmpty())
            }
        }
        webChromeClient = object : RobustWebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(this@RobustWebView, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                listener?.onReceivedTitle(this@RobustWebView, title.orEmpty())
            }
        }
    }

    fun setWebViewListener(listener: WebViewListener?) {
        this.listener = listener
    }

    fun setJsCallBack(callBack: JsCallBack) {
        jsInterface.setJsEventCallback(object : JsInterface.JsEventCallback {
            override fun goBuyVip(vipType: Int, payChannel: String, isAutoPay: Int) {
                // Bridge methods run off the main thread, so post moves each call onto this view's
                // UI thread before it reaches the screen; the bridge's isAutoPay arrives as the
                // callback's status.
                post { callBack.goBuyVip(vipType, payChannel, isAutoPay) }
            }

            override fun onClose() {
                post { callBack.onClose() }
            }
        })
    }

    /** Steps back through the page history; true when there is none left. */
    fun toGoBack(): Boolean {
        if (canGoBack()) {
            goBack()
            return false
        }
        return true
    }
}
