/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    public static class Builder {
        /**
         * Every setter discards its value, so the built option carries no settings.
         */
        public Builder setIsPaid(boolean value) {
            return this;
        }

        public Builder setTitleBarTheme(int value) {
            return this;
        }

        public Builder setAllowShowNotify(boolean value) {
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean value) {
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... value) {
            return this;
        }

        public Builder setIsUseTextureView(boolean value) {
            return this;
        }

        public Builder setNeedClearTaskReset(String... value) {
            return this;
        }

        public Builder setKeywords(String value) {
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption();
        }
    }
}
