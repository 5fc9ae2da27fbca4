/*
 * Stand-in for the task SDK (com.jxzy.task), which is not served: it keeps what the app hands it
 * and shows no task page (main stays null), so the app's normal navigation shows.
 */
package com.jxzy.task.api.models;

public class Config {
    public int isWithdraw;
    private int bindWechat;
    private boolean signIn;
    private boolean fist = true;

    public boolean isBindWechat() {
        return bindWechat == 1;
    }

    public void setBindWechat(int bindWechat) {
        this.bindWechat = bindWechat;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public boolean isFist() {
        return fist;
    }

    public void setFist(boolean fist) {
        this.fist = fist;
    }
}
