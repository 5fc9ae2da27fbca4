/*
 * Shows one of three web pages (user agreement, privacy policy or customer service) in a WebView
 * built in code, picked by the integer "type" extra that start puts in the intent. initView must
 * run before initData: it creates the WebView, adds it to the container, installs a client that
 * dismisses the loading indicator when a page finishes, and applies the settings; initData then
 * loads the URL and sets the title. Back steps through the web history before closing, and
 * onDestroy detaches and destroys the WebView.
 */
package com.calnedex.common.activity

import android.content.Intent
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.calnedex.common.databinding.ActivityPrivacyBinding
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.common.ui.base.TopTitleBar
import util.StatusBarHelper
import app.web.Links
import java.io.File

class PrivacyActivity : BaseActivity() {
    // Inflates the binding and makes it the content view
    private val binding by lazy {
        val binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    val userAgreementUrl = Links.userAgreementUrl
    val privacyPolicyUrl = Links.privacyUrl
    val serviceUrl = Links.serviceUrl

    companion object {
        /**
         * The type goes into the "type" extra that initData reads: 0, 1 or 2 selects the page.
         */
        fun start(type: Int, activity: FragmentActivity) {
            var intent = Intent(activity, PrivacyActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }

    }

    /**
     * The WebView cache folder sits under the app's cache directory, and the database path nests
     * inside it; neither is resolved until first used.
     */
    private val cacheDirectory by lazy {
        File(cacheDir, "webView")
    }
    private val databaseCachePath by lazy {
        File(cacheDirectory, "databaseCache").absolutePath
    }

    private fun initWebSettings() {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            allowFileAccess = true
            allowContentAccess = true
            loadsImagesAutomatically = true
            // The safeBrowsingEnabled setting exists only from API 26, so it is set only on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = false
            }

            domStorageEnabled = true
            databaseEnabled = true
            setDatabasePath(databaseCachePath)

            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptCanOpenWindowsAutomatically = true

            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
        // A missing extra defaults to 0, which shows the user agreement; any value other than 0, 1
        // or 2 loads no page and sets no title.
        var type = intent.getIntExtra("type", 0)
        when (type) {
            0 -> {
                webView.loadUrl(userAgreementUrl)
                binding.titleBar.setTitle("用户协议")
            }

            1 -> {
                webView.loadUrl(privacyPolicyUrl)
                binding.titleBar.setTitle("隐私政策")
            }
            2 -> {
                webView.loadUrl(serviceUrl)
                binding.titleBar.setTitle("联系客服")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is removed from its parent before destroy is called on it.
        binding.container.removeView(webView)
        webView.destroy()
    }

    override fun initView() {
        // The loading indicator stays up until onPageFinished in the client below dismisses it.
        showLoading()
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this, true)
        webView = WebView(this)
        binding.container.addView(webView)
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setHeadBackgroundMode(TopTitleBar.HeadBackgrounModel.WHITE_BG_DARK_FONT)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String?) {
                super.onPageFinished(webView, url)
                dismissLoading()
            }
        }
        initWebSettings()
    }

}
