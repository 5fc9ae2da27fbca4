/*
 * Stand-in for the attribution SDK (com.reyun.tracking), which is not served. It answers the
 * attribution query from the system property "reyun.attribution": the campaign a paid install
 * came from, or by default "organic" (no attribution).
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public final class Tracking {
    private static IAttributionQueryListener listener;

    private Tracking() {
    }

    public static void setAttributionQueryListener(IAttributionQueryListener queryListener) {
        listener = queryListener;
    }

    /** Starts tracking; the attribution answer follows on the main thread. */
    public static void initWithKeyAndChannelId(Context context, InitParameters parameters) {
        String result = System.getProperty("reyun.attribution", "organic");
        String answer;
        try {
            answer = new JSONObject().put("code", 200).put("info", new JSONObject().put("result", result)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(200, answer);
            }
        });
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }

    public static void exitSdk() {
        listener = null;
    }
}
