/*
 * Stand-in for the Tencent X5 web engine (com.tencent.smtt), which is not served: it runs on the
 * system android.webkit WebView.
 */
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest extends android.webkit.WebResourceRequest {
}
