/*
 * Each constructor call overwrites the static application with the context's application, so the
 * field stays null until the first view is created; the one-argument constructor passes a null
 * AttributeSet to the two-argument one.
 */
package com.tortazo.databinding.widget;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;

/**
 * A WebView that keeps the application, through which WebLoadHelper opens local pages
 * (assets, resources and files).
 */
public class WebView extends android.webkit.WebView {

    public static Application application;

    /** Implemented by the screen that loads pages into this view. */
    public interface WebLoadListener {
    }

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        application = (Application) context.getApplicationContext();
    }
}
