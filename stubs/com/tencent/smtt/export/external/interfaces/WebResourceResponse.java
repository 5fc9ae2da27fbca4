/*
 * Stand-in for the Tencent X5 web engine (com.tencent.smtt), which is not served: it runs on the
 * system android.webkit WebView.
 */
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
