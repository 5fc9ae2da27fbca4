/*
 * Stand-in for the WeChat sign-in SDK (com.tortazo), which is not served: a sign-in service is
 * not rebuilt here, so every sign-in fails.
 */
package com.tortazo.login;

import android.app.Activity;
import com.tortazo.listener.LoginListener;

public class ILogin {
    private final LoginListener listener;

    ILogin(LoginListener listener) {
        this.listener = listener;
    }

    public void login() {
        if (listener != null) {
            listener.onLoginFailure();
        }
    }

    public static class Builder {
        private LoginListener listener;

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public Builder setListener(LoginListener listener) {
            this.listener = listener;
            return this;
        }

        public ILogin build() {
            return new ILogin(listener);
        }
    }
}
