package com.calnedex.app_real

import com.calnedex.common.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.RealMainActivity
import com.calnedex.common.webView.JsInterface
import com.calnedex.common.webView.RobustWebView
import com.calnedex.sss.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import com.umeng.analytics.MobclickAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testing.StandIns
import util.SpUtil

@RunWith(RobolectricTestRunner::class)
class PayTest {

    /**
     * Holds the controller of every pay page a test opens, so teardown can reach all of them,
     * including pages the test never closed itself.
     */
    private val opened = ArrayList<ActivityController<PayWebViewActivity>>()

    /** Each test sees only its own pay pages. */
    @After
    fun closePagesAndUnpaidAgain() {
        // Pause, stop and destroy run in lifecycle order, so each page gets its normal shutdown
        // callbacks.
        opened.forEach { it.pause().stop().destroy() }
        // With the answer cleared, PayTask is back to having no answer, which is the state the
        // unpaid Alipay test expects when it sees code 4000.
        PayTask.setAnswerForTest(null)
    }

    private fun payPage(destination: String): ActivityController<PayWebViewActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PayWebViewActivity::class.java)
            .putExtra("extra_url", StandIns.server.baseUrl() + "pages/pay_a.html").putExtra("extra_destination", destination)
        return Robolectric.buildActivity(PayWebViewActivity::class.java, intent).setup().also { opened += it }
    }

    /**
     * Expects the RobustWebView to be the first child of layout_container; the cast throws if
     * anything else sits there first.
     */
    private val PayWebViewActivity.web get() = findViewById<android.view.ViewGroup>(R.id.layout_container).getChildAt(0) as RobustWebView
    /**
     * Calling methods on this object stands in for the page's JavaScript calling into the app.
     */
    private val PayWebViewActivity.page get() = shadowOf(web).getJavascriptInterface("android") as JsInterface
    /**
     * Toasts here use a custom view, so the text is read from its tv_toast; the !! throws if the
     * latest toast has no view.
     */
    private fun lastToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString()

    @Test
    fun payPageLoadsAndAnswersThePageScript() {
        knownUser()
        val activity = payPage("SPLASH").get()
        assertEquals(StandIns.server.baseUrl() + "pages/pay_a.html", shadowOf(activity.web).lastLoadedUrl)
        // The loading dialog shows as soon as setup ends and stays until the page reports it has
        // finished.
        assertTrue(activity.loadingDialog!!.isShowing)
        // The shadow web view only records the loaded address and never finishes a load, so the
        // test calls onPageFinished itself.
        shadowOf(activity.web).webViewClient.onPageFinished(activity.web, shadowOf(activity.web).lastLoadedUrl)
        // The dialog has to be cleared to null, not only hidden, for this wait to end.
        assertTrue(StandIns.runUntil(1000) { activity.loadingDialog == null })
        // getIds answers with the device id first, followed by a comma.
        assertTrue(activity.page.getIds().startsWith(StandIns.ANDROID_ID + ","))
        activity.onBackPressed()
        // Back is swallowed by the pay page instead of finishing it.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun unpaidAlipayIsTrackedReportedAndToastedAndOtherWaysNeedTheirApps() {
        knownUser()
        val activity = payPage("MAIN_ACTIVITY").get()
        // No PayTask answer is set in this test, so the order stays unpaid. The failure then shows
        // up in three places: the server's failed orders, an "order" analytics event, and a toast.
        activity.page.goBuyVip(1, "alipay", 1)
        assertTrue(StandIns.runUntil { StandIns.server.failedOrders.any { it.startsWith("支付宝订阅失败!--支付宝Code:4000") } })
        assertTrue(MobclickAgent.getEvents().any { it.name == "order" && it.params["order_type"] == "支付宝Code:4000" })
        assertTrue(StandIns.runUntil { lastToast() == "订单未支付" })

        // The same call with 0 as its last argument gets the install-Alipay toast instead of a
        // payment.
        activity.page.goBuyVip(1, "alipay", 0)
        assertTrue(StandIns.runUntil { lastToast() == "请先安装支付宝" })
        // WeChat is not installed in the test environment, so even with 1 the user only gets the
        // not-installed toast.
        activity.page.goBuyVip(1, "weixin", 1)
        assertTrue(StandIns.runUntil { lastToast() == "抱歉，您未安装微信" })
    }

    @Test
    fun closingRoutesByDestination() {
        knownUser()
        val splash = payPage("SPLASH").get()
        // After a SPLASH page closes, the next started activity is RealMainActivity.
        splash.page.onClose()
        assertTrue(StandIns.runUntil { splash.isFinishing })
        assertEquals(RealMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val painting = payPage("AI_PAINTING_ACTIVITY").get()
        painting.page.onClose()
        assertTrue(StandIns.runUntil { painting.isFinishing })
        // An AI_PAINTING_ACTIVITY page only finishes; nothing is started.
        assertNull(shadowOf(painting).nextStartedActivity)
    }

    @Test
    fun aPaidAlipayReturnMakesTheUserVip() {
        val user = knownUser()
        // This answer lets PayTask return at once without the Alipay app. Which result that is,
        // the test shows only by expecting VIP afterwards.
        PayTask.setAnswerForTest(mapOf("resultStatus" to "9000", "memo" to "", "result" to ""))
        val activity = payPage("SPLASH").get()
        // The server must already count the user as paid, because the VIP flag follows the
        // server's answer after the Alipay return.
        StandIns.server.markPaid(user.userId)
        activity.page.goBuyVip(1, "alipay", 1)
        assertTrue(StandIns.runUntil { activity.isFinishing })
        assertTrue(SpUtil.getInstance().getBoolean("is_vip"))
        assertEquals(RealMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAlipayReturnLinkForAnUnpaidUserOpensMainWithoutVip() {
        knownUser()
        // A paid user exists on the server, but it belongs to another device, so this user stays
        // unpaid.
        StandIns.server.markPaid(serverUser("another-device").userId)
        val pay = payPage("SPLASH")
        // The Alipay return link arrives through onNewIntent; the page finishes and goes to main,
        // but is_vip stays false because the server reports this user unpaid.
        pay.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("calnedexsss://alipay?code=10000")))
        assertTrue(StandIns.runUntil { pay.get().isFinishing })
        assertFalse(SpUtil.getInstance().getBoolean("is_vip"))
        assertEquals(RealMainActivity::class.java.name, shadowOf(pay.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWeChatPayResultReachesThePayPage() {
        val user = knownUser()
        val pay = payPage("SPLASH")
        // The pay page is sent to the background, the state it is in while WeChat is in front.
        pay.pause().stop()
        StandIns.server.markPaid(user.userId)
        // WeChat answers the pay request through WXPayEntryActivity, as it does on a device
        val answer = Bundle().apply { PayResp().apply { errCode = 0 }.toBundle(this) }
        val content = "weixin://sendresp"
        val sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT
        // The token, content, SDK version, app package and command type extras reproduce what the
        // WeChat SDK reads from an incoming answer.
        val wechat = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(answer)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdkVersion).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
        // Running WXPayEntryActivity is the path by which the result reaches the pay page.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, wechat).setup()
        // Only after it resumes does the pay page act on the result: it finishes and stores
        // is_vip.
        pay.start().resume()
        assertTrue(StandIns.runUntil { pay.get().isFinishing })
        assertTrue(SpUtil.getInstance().getBoolean("is_vip"))
    }
}
