/*
 * Follows the app from its launcher entry through the privacy consent dialog to the screen the
 * splash chooses. launch() resolves the launcher intent as the system would and builds
 * SplashActivity from it; launchAndAgree() then taps agree in the dialog tagged SplashDialog. Each
 * test sets up the device and its attribution first, then reads what the splash stored in SpUtil
 * and the next intent it started, waiting on the looper through StandIns until it appears.
 */
package com.calnedex.sss

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.RealMainActivity
import com.calnedex.sss.activity.MainActivity
import com.calnedex.sss.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandIns
import testing.StandIns.ANDROID_ID
import util.SpUtil

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails at once if the manifest's launcher activity changes, since everything below builds
        // SplashActivity directly.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Looks the button up in the view of the dialog tagged SplashDialog; if that dialog isn't
     * there, the cast of null throws.
     */
    private fun SplashActivity.privacyButton(id: Int) =
        (supportFragmentManager.findFragmentByTag("SplashDialog") as DialogFragment).requireView().findViewById<TextView>(id)

    private fun launchAndAgree(): SplashActivity = launch().also { it.privacyButton(R.id.tv_agree).performClick() }

    @Test
    fun firstRunAsksConsentAndCancelClosesTheApp() {
        StandIns.device()
        val activity = launch()
        activity.privacyButton(R.id.tv_cancel).performClick()
        assertTrue(activity.isFinishing)
        // Cancelling must both close the splash and leave agreePrivacy false, so consent is stored
        // only on agree.
        assertFalse(SpUtil.getInstance().getBoolean("agreePrivacy"))
    }

    @Test
    fun organicUserIsStoredAndOpensMain() {
        StandIns.device()
        val activity = launchAndAgree()
        assertTrue(SpUtil.getInstance().getBoolean("agreePrivacy"))
        // Lets a second of looper and real time pass with no stop condition, so the progress has
        // moved off zero: 加载中…35% matches the pattern, 加载中…0% does not.
        StandIns.runUntil(1000) { false }
        val message = activity.findViewById<TextView>(R.id.tv_progress).text.toString()
        assertTrue(message, Regex("加载中…([1-9][0-9]*)%").matches(message))
        val next = StandIns.nextStarted(activity)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val store = SpUtil.getInstance()
        assertEquals(ANDROID_ID, store.getString("oaIdOrImei"))
        assertEquals(StandIns.server.baseUrl() + "pages/pay_a.html", store.getString("isPayUrlA"))
        assertEquals(StandIns.server.baseUrl() + "pages/pay_b.html", store.getString("isPayUrlB"))
        assertEquals("organic", store.getString("re_yun_info_result"))
        // Organic attribution leaves isGenuine false; the paid install below expects true.
        assertFalse(store.getBoolean("isGenuine"))
        assertNotNull(store.getObject("user_info", com.calnedex.common.model.UserInfoModel::class.java).userId)
    }

    @Test
    fun newPaidInstallOpensThePayPageOfItsStrategy() {
        StandIns.device(attribution = "campaign_spring")
        val activity = launchAndAgree()
        val next = StandIns.nextStarted(activity)
        assertEquals(PayWebViewActivity::class.java.name, next?.component?.className)
        val store = SpUtil.getInstance()
        // the pay page was preloaded in the cached WebView
        val preloaded = activity.findViewById<android.view.ViewGroup>(R.id.frame_three).getChildAt(0) as android.webkit.WebView
        assertEquals(next!!.getStringExtra("extra_url"), org.robolectric.Shadows.shadowOf(preloaded).lastLoadedUrl)
        assertTrue(store.getBoolean("isGenuine"))
        // The page follows the stored isStrategyA flag, true giving pay_a.html and false
        // pay_b.html, so either passes as long as the intent matches the flag.
        val url = if (store.getBoolean("isStrategyA")) "pay_a.html" else "pay_b.html"
        assertEquals(StandIns.server.baseUrl() + "pages/" + url, next.getStringExtra("extra_url"))
        assertEquals("SPLASH", next.getStringExtra("extra_destination"))
    }

    @Test
    fun paidInstallThatIsNoLongerNewOpensRealMain() {
        StandIns.device(attribution = "campaign_spring")
        // Marking the user as not new before launch turns the same paid attribution to
        // RealMainActivity instead of the pay page.
        SpUtil.getInstance().putBoolean("is_not_new_people", true)
        val next = StandIns.nextStarted(launchAndAgree())
        assertEquals(RealMainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun mainScreenFetchesTheVisionAccessToken() {
        StandIns.device()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // setup() alone starts the fetch; runUntil waits up to its default 20 seconds for the
        // stored token to show the expected part.
        assertTrue(StandIns.runUntil { hx.TokenStore.instance().get("access_token").contains("@24.") })
    }
}
