/*
 * Stand-in for the Tencent X5 web engine (com.tencent.smtt), which is not served: it runs on the
 * system android.webkit WebView.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
