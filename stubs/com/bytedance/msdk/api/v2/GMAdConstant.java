/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2;

public final class GMAdConstant {
    public enum ADULT_STATE {
        AGE_ADULT,
        AGE_UNDER_ADULT
    }

    private GMAdConstant() {
    }
}
