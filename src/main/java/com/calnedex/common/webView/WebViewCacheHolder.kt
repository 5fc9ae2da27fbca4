/*
 * init must run first, because without an application both prepare functions do nothing. At most
 * one view is cached; acquireWebViewInternal hands it out, retargets its context and schedules the
 * next one.
 */
package com.calnedex.common.webView

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.ViewGroup

/**
 * Keeps one RobustWebView ready, so that a screen with a web page (the pay page first) gets a
 * WebView at once; the next one is built when the main thread is idle.
 */
@SuppressLint("StaticFieldLeak")
object WebViewCacheHolder {
    private lateinit var application: Application
    private var cached: RobustWebView? = null

    fun init(application: Application) {
        this.application = application
    }

    /** Builds the next WebView once the main thread is idle. */
    fun prepareWebView() {
        if (cached != null || !this::application.isInitialized) return
        // Registers on the calling thread's queue, so call this from the main thread; returning
        // false removes the handler after its single run.
        Looper.myQueue().addIdleHandler {
            prepareWebViewNow()
            false
        }
    }

    fun prepareWebViewNow() {
        if (cached == null && this::application.isInitialized) {
            cached = RobustWebView(MutableContextWrapper(application))
        }
    }

    /** The ready WebView, now on context (a new one if none is ready), and prepares the next. */
    fun acquireWebViewInternal(context: Context): RobustWebView {
        val webView = cached?.also {
            cached = null
            (it.context as MutableContextWrapper).baseContext = context
            (it.parent as? ViewGroup)?.removeView(it)
        } ?: RobustWebView(MutableContextWrapper(context))
        prepareWebView()
        return webView
    }
}
