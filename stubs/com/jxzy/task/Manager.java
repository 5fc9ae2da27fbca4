/*
 * Stand-in for the task SDK (com.jxzy.task), which is not served: it keeps what the app hands it
 * and shows no task page (main stays null), so the app's normal navigation shows.
 */
package com.jxzy.task;

import android.content.Context;
import androidx.fragment.app.Fragment;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import provider.ChannelProvider;

public class Manager {
    /** Reports one statistics event of the task pages. */
    public interface Statistics {
        void onEvent(String name, Map<String, String> params);
    }

    private static final Manager instance = new Manager();
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /** The task page; none in this stand-in. */
    public Fragment main;
    public String deviceId = "";
    public String appCode = "";
    public String uuid = "";
    public static Manager getInstance() {
        return instance;
    }

    public static void setHost(String value) {
    }

    public void registerStatistics(Statistics statistics) {
    }

    public void init(Context context, ChannelProvider channelProvider, long userId, TaskListener listener, String deviceId, String appCode) {
        this.deviceId = deviceId;
        this.appCode = appCode;
        this.uuid = String.valueOf(userId);
        listener.onInitSuccess();
    }

    public void runIo(Runnable runnable) {
        io.execute(runnable);
    }
}
