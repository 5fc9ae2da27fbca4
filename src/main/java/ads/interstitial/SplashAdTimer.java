/*
 * Runs a countdown for a splash ad screen and relays load outcomes to subclasses. startTimer
 * builds a CountDownTimer of countdownMillis on the main thread; on each one-second tick, a
 * timeout or failure flagged through onLoadTimeout or onLoadFail calls onTimeout and clears both
 * flags, and at the end onCountdownFinish runs.
 */
package ads.interstitial;

import android.os.CountDownTimer;

import app.core.ThreadUtils;
import util.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class SplashAdTimer {
    public CountDownTimer countDownTimer = null;
    public final int splashTimeout = 4000;//广告加载超时
    public long startTime = System.currentTimeMillis();//记录一次请求的真实操作时间
    public long createdTime = System.currentTimeMillis();//记录对象的创建时间
    public long countdownMillis = 5000;//倒计时(毫秒)
    public boolean loadTimedOut = false;//加载超时
    public boolean loadFailed = false;//加载失败
    public boolean started = false;//是否计时器已经开始执行
    public boolean finished = false;//是否计时器已经结束执行

    public abstract void onCountdownFinish();

    public abstract void onTimeout();


    public void onLoadFail(Boolean isFail) {
        AppLogger.log("SplashAdLoadFail加载错误:" + isFail);
        this.loadFailed = isFail;
    }

    public void startTimer() {
        // started is never reset, so each object runs at most one countdown.
        if (started) {
            return;
        }
        AppLogger.log("开启定时器:" + getTimeString());
        started = true; // 标记计时器已开始执行
        finished = false; // 标记计时器未结束执行
        // CountDownTimer delivers its ticks through a Handler on the thread that creates it, so it
        // is created on the main thread.
        ThreadUtils.runOnMainThread(this::createCountdown);
    }

    public final void createCountdown() {
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppLogger.log("定时器进行中:" + millisUntilFinished / 1000);
                // Flags are read only on ticks, so a failure is reported at the next tick;
                // clearing both stops onTimeout from firing again on every remaining tick of the
                // 5000 ms countdown.
                if (loadTimedOut || loadFailed) {
                    onTimeout();
                    loadTimedOut = false;
                    loadFailed = false;
                }
            }

            @Override
            public void onFinish() {
                AppLogger.log("结束定时器:" + getTimeString());
                finished = true; // 标记计时器已结束执行
                onCountdownFinish();
            }
        }.start();
    }

    public void onLoadTimeout(Boolean isLoadTimedOut) {
        AppLogger.log("AdLoadTimeout超时:" + isLoadTimedOut);
        loadTimedOut = isLoadTimedOut;
    }

    /**
     * A cancelled countdown leaves finished false and never calls onCountdownFinish.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public String getTimeString() {
        final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}
