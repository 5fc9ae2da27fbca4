/*
 * load starts the base timer and requests the first slot. request creates a GMSplashAd, wires its
 * listener, and shows it in the container once it loads. One load failure retries once with the
 * secondary slot. report lets only the first ending signal reach the listener.
 */
package interstitial

import android.app.Activity
import android.view.ViewGroup
import ads.interstitial.SplashAdTimer
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash

/**
 * The launch screen's splash ad: loads the slot (the secondary one when that fails) and shows it
 * in the container. Whichever ends first reports once: the ad's skip or dismiss, or the timer
 * when no ad came in time.
 */
class SplashAd(private val activity: Activity, private val listener: Listener) : SplashAdTimer() {

    interface Listener {
        fun onAdLoaded()
        fun onAdFinished()
        fun onAdDismiss()
        fun onAdSkip()
    }

    private var splashAd: GMSplashAd? = null
    private var secondaryId: String? = null
    /**
     * Set by the first report. Later skip, dismiss or timer events are ignored.
     */
    private var reported = false

    fun load(userId: String, slotId: String, secondaryId: String, container: ViewGroup) {
        this.secondaryId = secondaryId
        startTimer()
        request(userId, slotId, container)
    }

    private fun request(userId: String, slotId: String, container: ViewGroup) {
        // Destroys the ad of the failed first slot before the secondary request replaces it.
        splashAd?.destroy()
        val ad = GMSplashAd(activity, slotId)
        splashAd = ad
        ad.setAdSplashListener(object : GMSplashAdListener {
            override fun onAdShow() {}
            override fun onAdClicked() {}
            override fun onAdSkip() = report { listener.onAdSkip() }
            override fun onAdDismiss() = report { listener.onAdDismiss() }
        })
        // splashTimeout comes from SplashAdTimer and bounds how long the SDK waits for this load.
        ad.loadAd(GMAdSlotSplash.Builder().setUserID(userId).setTimeOut(splashTimeout).build(), object : GMSplashAdLoadCallback {
            override fun onSplashAdLoadSuccess() {
                // Stops the timer so its timeout cannot end the splash while the ad is showing.
                cancelTimer()
                listener.onAdLoaded()
                ad.showAd(container)
            }

            override fun onSplashAdLoadFail(adError: AdError) {
                val next = secondaryId
                // Cleared before retrying, so a second failure ends in onLoadFail rather than
                // another retry.
                secondaryId = null
                if (next != null) request(userId, next, container) else onLoadFail(true)
            }

            override fun onAdLoadTimeout() = onLoadTimeout(true)
        })
    }

    override fun onCountdownFinish() = report { listener.onAdFinished() }

    override fun onTimeout() = report { listener.onAdFinished() }

    private fun report(callback: () -> Unit) {
        if (reported) return
        reported = true
        cancelTimer()
        callback()
    }

    fun destroy() {
        cancelTimer()
        splashAd?.destroy()
    }
}
