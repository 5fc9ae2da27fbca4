/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
