/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    private final String appId;

    GMAdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String value) {
            appId = value;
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
            return new GMAdConfig(appId);
        }
    }
}
