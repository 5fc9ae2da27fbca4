/*
 * Stand-in for the crash reporting SDK (com.tencent.bugly). The served package (crashreport 4.1.9.3)
 * uploads to its own server as soon as it starts, which is outside this machine's network; this
 * one writes the reported exceptions to the log.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private CrashReport() {
    }

    /**
     * No crash handler is installed here, unlike the SDK.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught exception", throwable);
    }
}
