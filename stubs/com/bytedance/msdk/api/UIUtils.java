/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
