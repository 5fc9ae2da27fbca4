/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;

/** What every stand-in ad shares: loading on the main thread, a blank view, its display time. */
public abstract class GMBlankAd {
    /** How long a shown full-screen ad stays before it closes by itself. */
    public static long displayMillis = 3000;

    protected final Activity activity;
    protected final String adUnitId;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected boolean ready;
    private View shownView;

    protected GMBlankAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo();
    }

    /** A plain view that says it is an ad. */
    protected View blankView() {
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    /** Covers the activity with the blank ad, and removes it after displayMillis. */
    protected void showFullScreen(Runnable onShow, Runnable onClose) {
        ready = false;
        shownView = blankView();
        ((ViewGroup) activity.getWindow().getDecorView()).addView(shownView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShow.run();
        // The ad closes by itself after displayMillis, with no close button for the user as real
        // full-screen ads have, and it is a view laid over the activity rather than a screen of
        // its own.
        handler.postDelayed(() -> {
            removeShownView();
            onClose.run();
        }, displayMillis);
    }

    private void removeShownView() {
        if (shownView != null && shownView.getParent() instanceof ViewGroup) {
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        }
        shownView = null;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeShownView();
        ready = false;
    }
}
