/*
 * Stand-in for the analytics SDK (com.umeng), which is not served: it records each event in
 * memory.
 */
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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

    private MobclickAgent() {
    }

    /**
     * Stores the event, with its parameters copied, in memory instead of sending it to the
     * analytics server as the SDK does.
     */
    public static void onEventObject(Context context, String eventId, Map<String, ?> params) {
        events.add(new Event(eventId, params == null ? new HashMap<>() : new HashMap<>(params)));
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void userProfile(String key, Object value) {
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
