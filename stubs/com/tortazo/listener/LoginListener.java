/*
 * Stand-in for the WeChat sign-in SDK (com.tortazo), which is not served: a sign-in service is
 * not rebuilt here, so every sign-in fails.
 */
package com.tortazo.listener;

import com.tortazo.model.User;

public interface LoginListener {
    void onLoginSucceed(User user);

    void onLoginFailure();
}
