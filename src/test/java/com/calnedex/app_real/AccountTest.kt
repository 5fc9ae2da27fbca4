/*
 * Robolectric tests of the account screens: the mine tab for a plain user and for a VIP, the
 * bought-orders list, and the common web page. Each test first makes a user with knownUser() or
 * runs paidInstall(), and seeds SpUtil with what the launch screen would store. It then drives the
 * real activities and checks their views, the intents they start, their toasts, and what
 * StandIns.server recorded. Events are observed through the app-wide EventBus before the action
 * that sends them.
 */
package com.calnedex.app_real

import com.calnedex.common.R
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sdk.AppSdk
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.RealCommonWebActivity
import com.calnedex.app_real.activity.RealMainActivity
import com.calnedex.app_real.mine.RealMineFragment
import com.calnedex.app_real.model.event.RefreshUserInfoEvent
import com.calnedex.app_real.order.activity.RealBoughtOrderActivity
import com.calnedex.common.activity.AboutActivity
import com.calnedex.common.activity.PrivacyActivity
import com.calnedex.common.model.UserInfoModel
import com.calnedex.common.webView.RobustWebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import flowevent.AppViewModelStore
import flowevent.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.StandIns
import tracker.TrackerSource
import util.SpUtil

/** A paid-install user the backend knows, as the launch screen leaves it. */
fun knownUser(): UserInfoModel {
    paidInstall()
    val user = serverUser(StandIns.ANDROID_ID)
    // Stored under the user_info key that VipManager.getUserInfo() checks, so the app sees a
    // signed-in user.
    SpUtil.getInstance().putObject("user_info", user)
    // userId must be numeric text, since toLong() throws otherwise.
    AppSdk.init2(RuntimeEnvironment.getApplication(), user.userId.toLong(), StandIns.ANDROID_ID, StandIns.server.baseUrl())
    return user
}

/** The backend's user of a device, created on the first ask. */
fun serverUser(device: String): UserInfoModel {
    // The same device string is sent as both oaid and androidId.
    val body = """{"appCode":"033","oaid":"$device","androidId":"$device"}"""
    // body!! fails the test at once if the server answers without a body.
    val answer = OkHttpClient().newCall(Request.Builder().url(StandIns.server.baseUrl() + "api/user/createOrQuery")
        .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
    // The answer is parsed as a map, its data field is written back to JSON, and that JSON is
    // parsed as UserInfoModel, so only the inner object is read.
    return Gson().fromJson(Gson().fromJson(answer, Map::class.java)["data"].let { Gson().toJson(it) }, UserInfoModel::class.java)
}

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * setup() takes the activity through create, start and resume. Selecting the mine tab then
     * queues a fragment change, which idling the main looper carries out.
     */
    private fun mine(): RealMainActivity {
        val activity = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.mineFragment
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Reads the custom toast layout's text view; this fails if the latest toast has no custom
     * view.
     */
    private fun lastToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString()

    @Test
    fun mineOffersVipToOthersAndOpensItsRows() {
        // knownUser() sets no is_vip flag, so this is the non-member view.
        val user = knownUser()
        // The pay and refund pages that the mine tab opens, stored as the launch screen would
        // store them.
        SpUtil.getInstance().putString("isPayUrlB", StandIns.server.baseUrl() + "pages/pay_b.html")
        SpUtil.getInstance().putString("refund_url", StandIns.server.baseUrl() + "pages/refund.html")
        val activity = mine()
        assertEquals(user.name, activity.findViewById<TextView>(R.id.tvNickname).text.toString())
        // A non-member still sees the plain member label, with no expiry.
        assertEquals("超级会员", activity.findViewById<TextView>(R.id.tvMes).text.toString())
        val openVip = activity.findViewById<TextView>(R.id.tv_open_vip)
        assertEquals("立即开通", openVip.text.toString())
        // The click must record MINE as the order entrance and start the pay page with the stored
        // URL.
        openVip.performClick()
        assertEquals(TrackerSource.MINE.orderEntrance, SpUtil.getInstance().getString("tracker_order_entrance"))
        assertEquals(StandIns.server.baseUrl() + "pages/pay_b.html", shadowOf(activity).nextStartedActivity.getStringExtra("extra_url"))
        // Each row paired with the screen it must open, in click order: the refund row is index 1,
        // and the three PrivacyActivity rows are indexes 2 to 4.
        val rows = listOf(R.id.clOrder to RealBoughtOrderActivity::class.java, R.id.clRefund to RealCommonWebActivity::class.java,
            R.id.clService to PrivacyActivity::class.java, R.id.clPrivacy to PrivacyActivity::class.java, R.id.clConnect to PrivacyActivity::class.java, R.id.clAbout to AboutActivity::class.java)
        val started = rows.map { (row, screen) ->
            activity.findViewById<View>(row).performClick()
            // nextStartedActivity hands out started intents one at a time, oldest first, so each
            // click is checked against its own intent.
            shadowOf(activity).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
        }
        assertEquals(StandIns.server.baseUrl() + "pages/refund.html", started[1].getStringExtra("extra_url"))
        // Service, privacy and connect open the same screen and are told apart by type 0, 1 and 2.
        assertEquals(listOf(0, 1, 2), started.subList(2, 5).map { it.getIntExtra("type", -1) })
    }

    @Test
    fun aVipSeesTheExpiryAndCanCancelTheRight() {
        val user = knownUser()
        // The server must see the user as paid; locally, the stored user is a member with an
        // expiry, and is_vip is set.
        StandIns.server.markPaid(user.userId)
        SpUtil.getInstance().putObject("user_info", user.copy(isMember = "1", invalidTime = "2099-12-31 00:00:00"))
        SpUtil.getInstance().putBoolean("is_vip", true)
        val activity = mine()
        // The label shows only the date part of invalidTime, without the time.
        assertEquals("超级会员 | 到期：2099-12-31", activity.findViewById<TextView>(R.id.tvMes).text.toString())
        val cancel = activity.findViewById<TextView>(R.id.tv_open_vip)
        assertEquals("解除权益", cancel.text.toString())
        var refreshAsked = false
        // Registered before the click, so the refresh request that follows the cancel is caught.
        AppViewModelStore.getViewModel(EventBus::class.java).observe(activity, RefreshUserInfoEvent::class.java.name,
            androidx.lifecycle.Lifecycle.State.CREATED, kotlinx.coroutines.Dispatchers.Main.immediate, false) { _: RefreshUserInfoEvent -> refreshAsked = true }
        // The click opens a confirm dialog, which idling the looper commits to the mine fragment's
        // child manager under the tag CancelRightDialog.
        cancel.performClick()
        ShadowLooper.idleMainLooper()
        val mineFragment = activity.supportFragmentManager.fragments.filterIsInstance<RealMineFragment>().single()
        (mineFragment.childFragmentManager.findFragmentByTag("CancelRightDialog") as androidx.fragment.app.DialogFragment)
            .requireView().findViewById<View>(R.id.tv_agree).performClick()
        // runUntil returns whether the flag became true in time, so a timeout fails this
        // assertion.
        assertTrue(StandIns.runUntil { refreshAsked })
        assertEquals("解除成功", lastToast())
        // The server's last recorded cancel must name this user.
        assertEquals(user.userId, StandIns.server.cancelledRights.last()["userId"])
    }

    @Test
    fun boughtOrdersListTheUsersOrders() {
        val user = knownUser()
        // Creates a paid order for this user on the server and returns its payOrderId, pulled from
        // the JSON answer by a regex over word characters.
        fun order(channel: String) = OkHttpClient().newCall(Request.Builder().url(StandIns.server.baseUrl() + "api/pay/order")
            .post("""{"userId":"${user.userId}","sku":1,"payChannel":"$channel"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string().let { Regex("\"payOrderId\":\"(\\w+)\"").find(it)!!.groupValues[1] }
        // The first order is given refund status W, and the second is left without one.
        StandIns.server.setRefundStatus(order("alipay"), "W")
        order("weixin")
        val activity = Robolectric.buildActivity(RealBoughtOrderActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // The list fills asynchronously, so the test waits until both orders are in.
        assertTrue(StandIns.runUntil { (list.adapter?.itemCount ?: 0) == 2 })
        // Robolectric lays nothing out on its own; an exact 1080×4000 measure and layout make the
        // RecyclerView bind rows, so view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // one order a row, the second below the first
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.top >= first.bottom)
        // Row 0 is the first order: its pay-type title, the amount 19.9, an order number starting
        // with P, and a refund icon shown because of status W.
        assertEquals("支付宝支付", first.findViewById<TextView>(R.id.tv_real_pay_type_title).text.toString())
        assertEquals("19.9", first.findViewById<TextView>(R.id.tv_real_amount).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.tv_real_order).text.startsWith("订单号：P"))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_refund).visibility)
    }

    @Test
    fun commonWebPageLoadsStepsBackAndAsksForARefreshWhenClosed() {
        paidInstall()
        var refreshAsked = false
        // An owner from StandIns.alwaysResumed(), so the observer is not tied to the activity that
        // will be destroyed.
        val listener = StandIns.alwaysResumed()
        AppViewModelStore.getViewModel(EventBus::class.java).observe(listener, RefreshUserInfoEvent::class.java.name,
            androidx.lifecycle.Lifecycle.State.STARTED, kotlinx.coroutines.Dispatchers.Main.immediate, false) { _: RefreshUserInfoEvent -> refreshAsked = true }
        val url = StandIns.server.baseUrl() + "pages/refund.html"
        // The screen takes its title and URL from the extra_title and extra_url extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), RealCommonWebActivity::class.java).putExtra("extra_title", "退款服务").putExtra("extra_url", url)
        val controller = Robolectric.buildActivity(RealCommonWebActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("退款服务", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // The web view is found as the container's first child, not by id.
        val web = activity.findViewById<android.view.ViewGroup>(R.id.layout_container).getChildAt(0) as RobustWebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Two history entries give the page one step to go back.
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory(StandIns.server.baseUrl() + "pages/refund_done.html")
        // The first back press steps back in history and keeps the screen open; the second, with
        // nothing left to go back to, finishes it.
        activity.onBackPressed()
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // The refresh request is expected once the screen is torn down, so the lifecycle is driven
        // to destroy before the wait.
        controller.pause().stop().destroy()
        assertTrue(StandIns.runUntil { refreshAsked })
    }
}
