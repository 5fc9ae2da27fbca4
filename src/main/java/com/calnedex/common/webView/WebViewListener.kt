/*
 * Callbacks for RobustWebView page events. Each has an empty default, so implementers override
 * only what they need.
 */
package com.calnedex.common.webView

interface WebViewListener {
    fun onProgressChanged(webView: RobustWebView, progress: Int) {}
    fun onReceivedTitle(webView: RobustWebView, title: String) {}
    fun onPageFinished(webView: RobustWebView, url: String) {}
}
