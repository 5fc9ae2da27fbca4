/*
 * Loads a URL in a pooled RobustWebView below a titled top bar and logs how long the page took to
 * finish loading. Launcher.start stores the title and the URL as extras. initView takes a WebView
 * from WebViewCacheHolder, attaches the listener and adds the view to the layout. initData then
 * loads the URL, so initView must run first because webView is lateinit. On destroy the screen
 * calls the holder's prepareWebView and posts a RefreshUserInfoEvent carrying the current user
 * info.
 */
package com.calnedex.app_real.activity

import android.content.Intent
import util.AppLogger
import util.VipManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calnedex.app_real.databinding.ActivityRealPaymentBinding
import com.calnedex.app_real.model.event.RefreshUserInfoEvent
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.common.webView.RobustWebView
import com.calnedex.common.webView.WebViewCacheHolder
import com.calnedex.common.webView.WebViewListener
import flowevent.AppViewModelStore
import flowevent.EventBus

class RealCommonWebActivity : BaseActivity() {
    private val binding by lazy {
        ActivityRealPaymentBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private var url: String = ""
    private var title: String = ""
    private lateinit var webView: RobustWebView
    /**
     * This time is taken when the activity object is created, so the logged time covers
     * construction up to page finish: created at 1000 ms and finished at 1800 ms logs "800".
     */
    private var startTime = System.currentTimeMillis()
    private val pageListener: WebViewListener = object: WebViewListener {
        override fun onPageFinished(webView: RobustWebView, url: String) {
            // The loading indicator is hidden only when a page finishes. Progress and title
            // callbacks do nothing.
            dismissLoading()
            val endTime = System.currentTimeMillis()
            val speed = endTime - startTime
            AppLogger.log(speed.toString())
        }

        override fun onProgressChanged(webView: RobustWebView, progress: Int) {}

        override fun onReceivedTitle(webView: RobustWebView, title: String) {
        }

    }

    override fun initView() {
        title = intent.getStringExtra("extra_title") ?: ""
        url = intent.getStringExtra("extra_url") ?: ""
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        webView.setWebViewListener(pageListener)
        binding.main.addView(webView)
        binding.topbar.setStatusBarHeight(true)
        binding.topbar.setHeadBackgroundMode(3)
        binding.topbar.tvTitle?.text = title
    }

    override fun initData() {
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // The activity closes only when toGoBack returns true; otherwise the back press is
        // consumed without leaving the screen.
        val back = webView.toGoBack()
        if (back) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewCacheHolder.prepareWebView()
        // The user info is read when the screen is destroyed, so listeners receive it as it stands
        // when the web page closes.
        val event = RefreshUserInfoEvent(VipManager.getUserInfo())
        // the event is keyed by its class name and posted without delay
        AppViewModelStore.getViewModel(EventBus::class.java)
            .postEvent(RefreshUserInfoEvent::class.java.name, event, 0L)
    }

    companion object Launcher {
        fun start(title: String, url: String) {
            val intent = Intent(Utils.getApp(), RealCommonWebActivity::class.java).apply {
                putExtra("extra_title", title)
                putExtra("extra_url", url)
            }
            ActivityUtils.startActivity(intent)
        }
    }
}
