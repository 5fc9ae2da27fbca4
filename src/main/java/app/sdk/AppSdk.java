/*
 * Turns a task SDK on only for installs whose isGenuine preference is set, then lets two server
 * checks turn it off again. init2 stores the host and enabled flag, registers analytics and
 * WeChat, queues a config refresh on the manager's IO runner, and starts the manager with app-ID
 * and login callbacks. The refresh runs checkUserSign and then fetchConfig. Each check ANDs the
 * current flag with its own result, so it can clear enabled but never set it. Both static fields
 * are shared by every caller.
 */
package app.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.jszy.camera.task.api.model.QueryConfigReq;
import com.jszy.camera.task.api.model.QueryConfigRes;
import com.jszy.camera.task.api.model.QueryUserSignReq;
import com.jxzy.task.Manager;
import com.jxzy.task.TaskListener;
import com.jxzy.task.api.models.Login;
import com.tortazo.listener.LoginListener;
import com.tortazo.login.ILogin;
import com.tortazo.model.User;
import com.tortazo.utils.WeiXinUtil;

import util.AppLogger;
import util.SpUtil;

import ui.dialog.LoadingDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import task.LoginCallback;
import task.TaskListenerHelper;

import api.ApiService;

import provider.ChannelProvider;

import analytics.AnalyticsTracker;

public class AppSdk {
    public static boolean enabled;
    public static String host = "";

    public static void setEnabled(boolean enabled) {
        AppSdk.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Picks one of two app IDs by the alternate-IDs preference; the ChannelProvider below returns
     * it for every appType.
     */
    public static String getAppId() {
        return SpUtil.getInstance().useAlternateIds()
                ? "YOUR_APP_ID_A"
                : "YOUR_APP_ID_B";
    }

    public static String getFallbackAppId() {
        return SpUtil.getInstance().useAlternateIds()
                ? "YOUR_FALLBACK_APP_ID_A"
                : "YOUR_FALLBACK_APP_ID_B";
    }

    /**
     * Returns at once, leaving enabled and host untouched, unless the isGenuine preference is
     * true.
     */
    public static void init2(Context context, long serverTime, String afKey, String host) {
        if (!SpUtil.getInstance().getBoolean("isGenuine")) {
            return;
        }
        AppSdk.enabled = true;
        AppSdk.host = host;

        Manager.getInstance().registerStatistics(AnalyticsTracker.INSTANCE::trackEvent);

        WeiXinUtil.init(context, "YOUR_WECHAT_APP_ID");
        Manager.setHost(host);

        // The refresh makes blocking execute() calls, so it is handed to the manager's runIo
        // instead of running inline here.
        runOnIo(AppSdk::refreshConfigs);

        Manager.getInstance().init(context, new ChannelProvider() {
            @Override
            public String getFallbackAppId(int appType) {
                return AppSdk.getFallbackAppId();
            }

            @Override
            public String getAppId(int appType) {
                return AppSdk.getAppId();
            }
        }, serverTime, new TaskListener() {
            @Override
            public Dialog loadDialog(Activity activity) {
                return new LoadingDialog(activity);
            }

            @Override
            public void loginIn(int type, LoginCallback callback) {
                // With no foreground activity the login request is dropped and the callback is
                // never invoked.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == null) {
                    return;
                }
                new ILogin.Builder()
                        .setActivity(topActivity)
                        .setType(16)
                        .setListener(new LoginListener() {
                            @Override
                            public void onLoginSucceed(User user) {
                                // Only the authorization code from the login result is passed on
                                // to the task SDK.
                                Login login = new Login();
                                login.code = user.code;
                                callback.onLoginSuccess(login);
                            }

                            @Override
                            public void onLoginFailure() {
                                callback.onLoginError("登录失败");
                            }
                        })
                        .build()
                        .login();
            }

            @Override
            public void onInitSuccess() {
                TaskListenerHelper.onInitSuccess(this);
            }

            @Override
            public void onInitError(String errorMsg) {
                TaskListenerHelper.onInitError(this, errorMsg);
            }
        }, afKey, "033");
    }

    public static void refreshConfigs() {
        checkUserSign();
        fetchConfig();
    }

    public static void runOnIo(Runnable runnable) {
        Manager.getInstance().runIo(runnable);
    }

    public static void fetchConfig() {
        try {
            QueryConfigReq req = new QueryConfigReq();
            // A null body leaves enabled unchanged; malformed profile JSON throws JSONException,
            // which is caught below.
            QueryConfigRes res = ApiService.INSTANCE.queryConfig(req)
                    .execute()
                    .body();
            if (res != null) {
                JSONObject configObj = new JSONObject(res.profileValue);
                // optString returns an empty string for a missing key. So {"V1.0.3":"1"} keeps the
                // flag, while "0" or an absent key clears it.
                String configValue = configObj.optString("V1.0.3");
                setEnabled(AppSdk.isEnabled() && configValue.equals("1"));
            }
        } catch (IOException | JSONException e) {
            // Network and parse failures are only logged, so enabled keeps its previous value.
            e.printStackTrace();
            AppLogger.log(e.getMessage());
        }
    }

    public static void checkUserSign() {
        try {
            QueryUserSignReq req = new QueryUserSignReq();
            String userSign = ApiService.INSTANCE.queryUserSign(req)
                    .execute()
                    .body();
            // Only a body of exactly "0" keeps the SDK enabled. Unlike fetchConfig, a null body
            // clears the flag here.
            setEnabled(AppSdk.isEnabled() && "0".equals(userSign));
        } catch (IOException e) {
            e.printStackTrace();
            AppLogger.log(e.getMessage());
        }
    }
}
