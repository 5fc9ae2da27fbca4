/*
 * Stand-in for the task SDK (com.jxzy.task), which is not served: it keeps what the app hands it
 * and shows no task page (main stays null), so the app's normal navigation shows.
 */
package com.jxzy.task.api.models;

public class BindUserWechatReq {
    public String deviceId;
    public String code;
    public String appCode;
    public String userId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
