/*
 * Stand-in for the analytics SDK (com.umeng), which is not served: it records each event and user
 * profile value in memory.
 */
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode {
        AUTO,
        MANUAL
    }

    /** One recorded event: its name and parameters. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> params;

        Event(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Object> profile = Collections.synchronizedMap(new LinkedHashMap<>());

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, ?> params) {
        events.add(new Event(eventId, params == null ? new HashMap<>() : new HashMap<>(params)));
    }

    public static void onProfileSignIn(String userId) {
        profile.put("_user_id", userId);
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void userProfile(String key, Object value) {
        profile.put(key, value);
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static Map<String, Object> getUserProfile() {
        synchronized (profile) {
            return new LinkedHashMap<>(profile);
        }
    }
}
