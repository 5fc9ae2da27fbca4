/*
 * Stand-in for the crash reporting SDK (com.tencent.bugly). The served package (crashreport 4.1.9.3)
 * uploads to its own server as soon as it starts, which is outside this machine's network; this
 * one keeps the reported exceptions in memory.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashReport {
    private static final List<Throwable> reported = Collections.synchronizedList(new ArrayList<>());

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable throwable) {
        reported.add(throwable);
    }

    public static List<Throwable> getReportedExceptions() {
        synchronized (reported) {
            return new ArrayList<>(reported);
        }
    }
}
