/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2;

public class GMGdtOption {
    public static class Builder {
        /**
         * Every setter discards its value, so the built option is empty.
         */
        public Builder setWxInstalled(boolean value) {
            return this;
        }

        public Builder setOpensdkVer(String value) {
            return this;
        }

        public Builder setSupportH265(boolean value) {
            return this;
        }

        public Builder setSupportSplashZoomout(boolean value) {
            return this;
        }

        public GMGdtOption build() {
            return new GMGdtOption();
        }
    }
}
