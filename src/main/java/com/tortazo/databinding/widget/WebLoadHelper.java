/*
 * Supplies static default behaviour for the WebView.WebLoadListener callbacks; every method takes
 * the listener but none reads it. Most are empty or return null. The one with real work serves
 * asset, resource and file URLs through the application held in WebView.application, so that field
 * must be set before any request arrives.
 */
package com.tortazo.databinding.widget;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebLoadHelper {

    public static boolean isLocalUrl(WebView.WebLoadListener listener, String url) {
        return !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp");
    }

    public static View getLoadingView(WebView.WebLoadListener listener) {
        return null;
    }

    public static void onPageStarted(WebView.WebLoadListener listener, String url) {

    }


    public static void onProgressChanged(WebView.WebLoadListener listener, int newProgress) {

    }

    public static void onReceivedTitle(WebView.WebLoadListener listener, String title) {

    }

    public static Bitmap getDefaultIcon(WebView.WebLoadListener listener) {
        return null;
    }

    public static WebResourceResponse shouldInterceptRequest(WebView.WebLoadListener listener, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("file:///android_asset/")) {
            try {
                InputStream inputStream = WebView.application.getAssets().open(url.substring("file:///android_asset/".length()));
                // The MIME type is guessed from the stream's leading bytes and may be null, while
                // the charset is always declared utf-8.
                String mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                return new WebResourceResponse(mimeType, "utf-8", inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("android.resource://")) {
            // scheme://package/type/name
            Pattern pattern = Pattern.compile("([^/]*)://([^/]*)/([^/]*)/(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String packageName = matcher.group(2);
                if (packageName.isEmpty() || packageName.equalsIgnoreCase("null"))
                    packageName = WebView.application.getPackageName();
                String type = matcher.group(3);
                String name = matcher.group(4);
                try {
                    // getIdentifier yields 0 when nothing matches, and openRawResource then
                    // throws; the Throwable catch logs it.
                    int id = WebView.application.getResources().getIdentifier(name, type, packageName);
                    InputStream inputStream = WebView.application.getResources().openRawResource(id, new TypedValue());
                    String mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                    return new WebResourceResponse(mimeType, "utf-8", inputStream);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (url.startsWith("file:///")) {
            try {
                // The stream is buffered so the MIME guess can mark and reset it.
                InputStream inputStream = new BufferedInputStream(WebView.application.getContentResolver().openInputStream(request.getUrl()));
                String mimeType = URLConnection.guessContentTypeFromStream(inputStream);
                return new WebResourceResponse(mimeType, "utf-8", inputStream);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Null is the result for every unhandled scheme and for any failure above.
        return null;
    }

}
