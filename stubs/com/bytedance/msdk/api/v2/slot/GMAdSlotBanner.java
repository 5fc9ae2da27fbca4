/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner extends GMAdSlotBase {
    /**
     * Setters drop their values, which the SDK's builder keeps for the request.
     */
    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public Builder setAllowShowCloseBtn(boolean value) {
            return this;
        }

        public Builder setBannerSize(int value) {
            return this;
        }

        public Builder setAdmobNativeAdOptions(com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions value) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
