/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2;

public class GMAdEcpmInfo {
    /** A blank ad carries no price, so its eCPM is empty. */
    public String getPreEcpm() {
        return "";
    }
}
