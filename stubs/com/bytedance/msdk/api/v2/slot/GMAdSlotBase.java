/*
 * Stand-in for the ad mediation SDK (com.bytedance.msdk), which is not served: it loads and shows a
 * blank ad and reports the callbacks that the app's ad managers wait for.
 */
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

/** What every ad slot takes; the stand-in needs none of it to show its blank ad. */
public abstract class GMAdSlotBase {
    public abstract static class Builder<B extends Builder<B>> {
        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setGMAdSlotGDTOption(GMAdSlotGDTOption value) {
            return self();
        }

        public B setGMAdSlotBaiduOption(GMAdSlotBaiduOption value) {
            return self();
        }

        public B setMuted(boolean value) {
            return self();
        }

        public B setVolume(float value) {
            return self();
        }

        public B setUserID(String value) {
            return self();
        }

        public B setOrientation(int value) {
            return self();
        }

        public B setBidNotify(boolean value) {
            return self();
        }

        public B setImageAdSize(int width, int height) {
            return self();
        }
    }
}
