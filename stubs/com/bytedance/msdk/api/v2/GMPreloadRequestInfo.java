/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2;

import java.util.List;

public class GMPreloadRequestInfo {
    private final Object adSlot;
    private final List<String> adIds;

    public GMPreloadRequestInfo(Object adSlot, List<String> adIds) {
        this.adSlot = adSlot;
        this.adIds = adIds;
    }

    public List<String> getAdIds() {
        return adIds;
    }
}
