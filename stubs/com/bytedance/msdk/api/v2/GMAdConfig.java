/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public static class Builder {
        /**
         * Every setter discards its value, so the built config carries no settings, unlike the
         * SDK, which applies them.
         */
        public Builder setAppId(String value) {
            return this;
        }

        public Builder setAppName(String value) {
            return this;
        }

        public Builder setDebug(boolean value) {
            return this;
        }

        public Builder setPublisherDid(String value) {
            return this;
        }

        public Builder setOpenAdnTest(boolean value) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption value) {
            return this;
        }

        public Builder setGdtOption(GMGdtOption value) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig value) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
