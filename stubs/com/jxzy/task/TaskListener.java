/*
 * Stand-in for the task SDK (com.jxzy.task), which is not served: it keeps what the app hands it
 * and shows no task page (main stays null), so the app's normal navigation shows.
 */
package com.jxzy.task;

import android.app.Activity;
import android.app.Dialog;
import task.LoginCallback;

public interface TaskListener {
    Dialog loadDialog(Activity activity);

    void loginIn(int type, LoginCallback callback);

    void onInitSuccess();

    void onInitError(String errorMsg);
}
