/*
 * Stand-in for the WeChat sign-in SDK (com.tortazo), which is not served: a sign-in service is
 * not rebuilt here, so every sign-in fails.
 */
package com.tortazo.utils;

import android.content.Context;

public final class WeiXinUtil {
    private WeiXinUtil() {
    }

    public static void init(Context context, String wechatAppId) {
    }
}
