/*
 * Serves selected WebView subresource requests from bundled assets or through a shared OkHttp
 * client with a disk cache, and returns null for everything else so the WebView loads it itself.
 * shouldInterceptRequest runs a fixed chain of URL matchers. Certain GIF, JPG and MP4 keywords map
 * to fixed asset files, and any other non-main-frame GET over http(s) for a .js, .css, .jpg, .png
 * or .webp URL goes to getHttpResource. The network path gives every response a long cache
 * lifetime, so repeated requests are served from disk. init must store the Application first,
 * because the cache directory and client are built lazily from it.
 */
package com.calnedex.common.webView

import android.annotation.SuppressLint
import android.app.Application
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import util.AppLogger
import java.io.File
import java.io.InputStream
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

@SuppressLint("StaticFieldLeak")
object WebViewInterceptRequestProxy {

    /**
     * Set by init and read by every asset and network path. If an intercept runs before init, the
     * access throws inside those paths' try blocks and they return null.
     */
    private lateinit var application: Application

    /**
     * Disk cache folder under the app cache dir. It is resolved only when okHttpClient is first
     * built.
     */
    private val webViewResourceCacheDir by lazy {
        File(application.cacheDir, "RobustWebView")
    }

    /**
     * Built on the first network intercept. The cache limit is 1024*1024*600 = 629,145,600 bytes.
     * Redirects are not followed, so a 3xx reaches getHttpResource as a non-200 response. Both
     * interceptors are network interceptors. Chucker is added first, so it is outermost and sees
     * the response after the Cache-Control rewrite, and OkHttp's cache stores the rewritten
     * response.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .cache(Cache(webViewResourceCacheDir, 1024 * 1024 * 600))
            .followRedirects(false)
            .followSslRedirects(false)
            .addNetworkInterceptor(getChuckerInterceptor(application))
            .addNetworkInterceptor(webViewCacheInterceptor)
            .build()
    }

    private val webViewCacheInterceptor: Interceptor
        get() = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            response.newBuilder()
                .removeHeader("pragma")
                .removeHeader("Cache-Control")
                //360 天
                .header("Cache-Control", "max-age=31104000")
                .build()
        }

    /**
     * Chucker records the traffic and keeps captured bodies up to 250,000 bytes.
     */
    private fun getChuckerInterceptor(application: Application): Interceptor {
        return ChuckerInterceptor.Builder(application)
            .collector(ChuckerCollector(application))
            .maxContentLength(250000L)
            .alwaysReadResponseBody(true)
            .build()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun toGifProxy(request: WebResourceRequest?): Boolean {
        if (request == null || request.isForMainFrame) return false
        val requestUrl = request.url ?: return false
        if (!request.method.equals("GET", true)) {
            return false
        }
        if (requestUrl.scheme == "https" || requestUrl.scheme == "http") {
            val url = requestUrl.toString()
            return url.contains("goumai_btn") && url.endsWith(".gif", true)
        }
        return false
    }


    /**
     * The keyword is a plain substring anywhere in the URL, host included. Anything after the
     * extension, as in .jpg?v=2, makes the suffix test fail.
     */
    private fun toJpgProxy(request: WebResourceRequest?, keyword: String): Boolean {
        if (request == null || request.isForMainFrame) return false
        val requestUrl = request.url ?: return false
        if (!request.method.equals("GET", true)) {
            return false
        }
        if (requestUrl.scheme == "https" || requestUrl.scheme == "http") {
            val url = requestUrl.toString()
            return url.contains(keyword) && url.endsWith(".jpg", true)
        }
        return false
    }


    @SuppressLint("SuspiciousIndentation")
    private fun toJsProxy(request: WebResourceRequest?): Boolean {
        if (request == null || request.isForMainFrame) return false
        val requestUrl = request.url ?: return false
        if (!request.method.equals("GET", true)) {
            return false
        }
        if (requestUrl.scheme == "https" || requestUrl.scheme == "http") {
            val url = requestUrl.toString()
            return url.contains("chunk-vendors") && url.endsWith(".js", true)
        }
        return false
    }


    /**
     * Used for the three video keywords. As with the JPG matcher, a query after .mp4 prevents a
     * match.
     */
    private fun toMp4Proxy(request: WebResourceRequest?, keyword: String): Boolean {
        if (request == null || request.isForMainFrame) return false

        val requestUrl = request.url ?: return false
        if (!request.method.equals("GET", true)) {
            return false
        }
        if (requestUrl.scheme == "https" || requestUrl.scheme == "http") {
            val url = requestUrl.toString()
            return url.contains(keyword) && url.endsWith(".mp4", true)
        }
        return false
    }

    /**
     * Catch-all for the network path, reached only when no asset rule matched. Because .jpg is
     * included, a JPG URL without ai_img or dong_img is fetched through OkHttp instead of served
     * from assets.
     */
    private fun toProxy(request: WebResourceRequest?): Boolean {
        if (request == null || request.isForMainFrame) return false
        val requestUrl = request.url ?: return false
        if (!request.method.equals("GET", true)) {
            return false
        }
        if (requestUrl.scheme == "https" || requestUrl.scheme == "http") {
            val url = requestUrl.toString()
            return url.endsWith(".js", true) || url.endsWith(".css", true) || url.endsWith(
                ".jpg",
                true
            ) || url.endsWith(".png", true) || url.endsWith(".webp", true)
        }
        return false
    }

    /**
     * WebViewInitTask.init calls this. Calling it again replaces the stored Application, but a
     * client already built keeps its first cache directory.
     */
    fun init(application: Application) {
        this.application = application
    }


    /**
     * 加载图片文件
     */
    private fun getAssetsImage(url: String, assetsName: String): WebResourceResponse? {
        // The extension check here is a case-sensitive substring test. A URL accepted by the
        // matcher with .GIF therefore yields null, and that null is returned as the intercept
        // result. A missing asset is logged and also yields null.
        return if (url.contains(".gif")) {
            try {
                val inputStream = application.assets.open(assetsName)
                WebResourceResponse("image/gif", "utf-8", inputStream)
            } catch (e: Throwable) {
                AppLogger.logger.error("Throwable: " + e.toString())
                null
            }
        } else {
            null
        }
    }

    /**
     * 加载文件
     */
    private fun getAssetsJpg(url: String, assetsName: String): WebResourceResponse? {
        // Same pattern as getAssetsImage, with type image/jpg. Both the ai_img and dong_img rules
        // come here with different asset names.
        return if (url.contains(".jpg")) {
            try {
                val inputStream = application.assets.open(assetsName)
                WebResourceResponse("image/jpg", "utf-8", inputStream)
            } catch (e: Throwable) {
                AppLogger.logger.error("Throwable: " + e.toString())
                null
            }
        } else {
            null
        }
    }

    /**
     * 加载文件
     */
    private fun getAssetsJs(url: String, assetsName: String): WebResourceResponse? {
        return if (url.contains(".js")) {
            try {
                val inputStream = application.assets.open(assetsName)
                WebResourceResponse("application/x-javascript", "utf-8", inputStream)
            } catch (e: Throwable) {
                AppLogger.logger.error("Throwable: " + e.toString())
                null
            }
        } else {
            null
        }
    }
    /**
     * 加载文件
     */
    private fun getAssetsMp4(url: String, assetsName: String): WebResourceResponse? {
        // Serves the bundled videos. A URL such as .../scan.MP4 passes toMp4Proxy but fails this
        // case-sensitive check, so it returns null.
        return if (url.contains(".mp4")) {
            try {
                val inputStream = application.assets.open(assetsName)
                WebResourceResponse("video/mp4", "utf-8", inputStream)
            } catch (e: Throwable) {
                AppLogger.logger.error("Throwable: " + e.toString())
                null
            }
        } else {
            null
        }
    }

    private fun getHttpResource(request: WebResourceRequest): WebResourceResponse? {
        try {
            // Only requests that passed toProxy reach this point, so the method is GET and a null
            // body is accepted by Request.Builder.method.
            val url = request.url.toString()
            val requestBuilder = Request.Builder()
                .url(url)
                .method(request.method, null)

            // Set request headers
            val requestHeaders = request.requestHeaders
            // Headers are copied unchanged. A null or empty map just sends none.
            if (requestHeaders != null && requestHeaders.isNotEmpty()) {
                for (headers in requestHeaders) {
                    requestBuilder.addHeader(headers.key, headers.value)
                }
            }

            // Send request
            val okHttpResponse = okHttpClient.newCall(requestBuilder.build()).execute()
            val statusCode = okHttpResponse.code
            // Only 200 is served from here. Every other status closes the response and returns null,
            // and the WebView repeats the request on its own.
            if (statusCode != 200) {
                okHttpResponse.close()
                return null
            }
            val responseBody = okHttpResponse.body ?: return null
            // The default encoding in the response header may be null, use UTF-8 instead
            val contentType = responseBody.contentType()
            // Example: for Content-Type text/css; charset=utf-8, type is text. header() then
            // replaces it with the full value text/css; charset=utf-8. If the header is absent,
            // text remains, and with no content type at all mimeType is null.
            var mimeType = contentType?.type
            mimeType = okHttpResponse.header("content-type", mimeType)
            // The charset falls back to utf-8 when the content type has none, e.g. image/png.
            val encoding = contentType?.charset()?.name() ?: "utf-8"
            val responseHeaders: MutableMap<String, String> = mutableMapOf()
            // Repeated header names collapse to their last value, since the map holds one value
            // per name.
            for (header in okHttpResponse.headers) {
                responseHeaders[header.first] = header.second
            }
            // OkHttp leaves the message empty for HTTP/2 responses, so OK is substituted and the
            // reason phrase is never blank.
            var reasonPhrase = okHttpResponse.message
            if (reasonPhrase.isBlank()) {
                reasonPhrase = "OK"
            }
            // The body stream is handed to the WebView unread. Closing the OkHttp response here
            // would also close this stream.
            val inputStream: InputStream =responseBody.byteStream()
            val okHttpWebResourceResponse =
                WebResourceResponse(mimeType, encoding, inputStream)
            okHttpWebResourceResponse.setResponseHeaders(responseHeaders)
            okHttpWebResourceResponse.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
            return okHttpWebResourceResponse
        } catch (exp: Throwable) {
            // Any failure, including network errors and an uninitialised Application, only prints
            // the stack trace and falls through to null.
            exp.printStackTrace()
        }
        return null
    }

    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        if (toGifProxy(request)) {
            val url = request!!.url.toString()
            return getAssetsImage(url, "goumai_btn.gif")
        } else if (toJpgProxy(request, "ai_img")) {
            val url = request!!.url.toString()
            return getAssetsJpg(url, "ai_img.jpg")
        } else if (toJpgProxy(request, "dong_img")) {
            val url = request!!.url.toString()
            return getAssetsJpg(url, "dong_img.jpg")
        } else if (toMp4Proxy(request, "photograph")) {
            val url = request!!.url.toString()
            return getAssetsMp4(url, "photograph.mp4")
        } else if (toMp4Proxy(request, "document")) {
            val url = request!!.url.toString()
            return getAssetsMp4(url, "document.mp4")
        }  else if (toMp4Proxy(request, "scan")) {
            val url = request!!.url.toString()
            return getAssetsMp4(url, "scan.mp4")
        } else {
            if (toProxy(request)) {
                // request is non-null here, because toProxy returns true only for a non-null
                // request.
                return getHttpResource(request!!)
            } else {
                return null
            }

        }
    }
}
