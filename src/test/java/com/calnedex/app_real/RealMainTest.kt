package com.calnedex.app_real

import com.calnedex.common.R
import androidx.navigation.fragment.NavHostFragment
import app.refresh.RefreshMineEvent
import com.calnedex.app_real.activity.RealMainActivity
import com.calnedex.app_real.home.RealHomeFragment
import com.calnedex.app_real.mine.RealMineFragment
import com.calnedex.app_real.model.event.RefreshUserInfoEvent
import com.calnedex.common.model.UserInfoModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import flowevent.AppViewModelStore
import flowevent.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.StandIns
import util.SpUtil

/** The paid-install side as the launch screen leaves it: a genuine user with a device id. */
fun paidInstall() {
    // The attribution stored below repeats this same campaign name, so the two have to be changed
    // together.
    StandIns.device(attribution = "campaign_spring")
    SpUtil.getInstance().putString("oaIdOrImei", StandIns.ANDROID_ID)
    SpUtil.getInstance().putBoolean("isGenuine", true)
    // Stored as the raw JSON text, with result carrying the campaign name.
    SpUtil.getInstance().putString("attribution", """{"code":200,"info":{"result":"campaign_spring"}}""")
}

@RunWith(RobolectricTestRunner::class)
class RealMainTest {

    @Test
    fun mainStoresTheUserAndRefundUrlAndSwitchesTabs() {
        paidInstall()
        var mineRefreshed = false
        // The observer's owner stays resumed, so the STARTED-bound listener receives events for
        // the whole test.
        val listener = StandIns.alwaysResumed()
        AppViewModelStore.getViewModel(EventBus::class.java).observe(listener, RefreshMineEvent::class.java.name,
            androidx.lifecycle.Lifecycle.State.STARTED, kotlinx.coroutines.Dispatchers.Main.immediate, false) { _: RefreshMineEvent -> mineRefreshed = true }
        val activity = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
        // Waits for two separate results of startup: the refund address being stored and
        // RefreshMineEvent being posted.
        assertTrue(StandIns.runUntil { SpUtil.getInstance().getString("refund_url").isNotEmpty() && mineRefreshed })
        assertEquals(StandIns.server.baseUrl() + "pages/refund.html", SpUtil.getInstance().getString("refund_url"))
        val user = SpUtil.getInstance().getObject("user_info", UserInfoModel::class.java)
        // The stored user is the last one the server created, that is, the user this activity just
        // registered or fetched.
        assertEquals(StandIns.server.users().last()["userId"], user.userId)
        assertFalse(SpUtil.getInstance().getBoolean("is_vip"))
        assertFalse(SpUtil.getInstance().getBoolean("is_bind_phone"))

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // FixFragmentNavigator shows the tabs' fragments in the activity's own fragment manager
        fun shown() = activity.supportFragmentManager.fragments.single { it.isVisible && it !is NavHostFragment }
        assertTrue(shown() is RealHomeFragment)
        nav.selectedItemId = R.id.mineFragment
        // One idle pass runs the fragment transaction that the navigation change queued.
        ShadowLooper.idleMainLooper()
        assertTrue(shown() is RealMineFragment)

        // a RefreshUserInfoEvent asks the server again: a user paid meanwhile turns VIP
        StandIns.server.markPaid(user.userId)
        // The event is posted with no delay, and the new server answer turns is_vip true.
        AppViewModelStore.getViewModel(EventBus::class.java).postEvent(RefreshUserInfoEvent::class.java.name, RefreshUserInfoEvent(true), 0L)
        assertTrue(StandIns.runUntil { SpUtil.getInstance().getBoolean("is_vip") })
    }

    @Test
    fun aUserWhoPaidSeesTheMinePageRefreshedByTheEvent() {
        paidInstall()
        // an exception in a main-thread coroutine ends the app on a device: none may reach the main thread
        val uncaught = ArrayList<Throwable>()
        // Exceptions reaching this thread are collected here instead of ending the run, so the
        // test can assert that none came.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            val activity = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.mineFragment
            ShadowLooper.idleMainLooper()
            // Opening the mine page stores is_not_new_people, which marks the page's load as done.
            assertTrue(StandIns.runUntil { SpUtil.getInstance().getBoolean("is_not_new_people") })
            val openVip = activity.findViewById<android.widget.TextView>(R.id.tv_open_vip)
            assertEquals("立即开通", openVip.text.toString())
            // The user id comes from the server's user map, hence the cast to String.
            StandIns.server.markPaid(StandIns.server.users().last()["userId"] as String)
            AppViewModelStore.getViewModel(EventBus::class.java).postEvent(RefreshUserInfoEvent::class.java.name, RefreshUserInfoEvent(true), 0L)
            // Once the refreshed user is paid, the button changes from the open label to the
            // release-benefits label.
            assertTrue(StandIns.runUntil { openVip.text.toString() == "解除权益" })
            assertEquals("超级会员 | 到期：2099-12-31", activity.findViewById<android.widget.TextView>(R.id.tvMes).text.toString())
        } finally {
            // The handler is removed even on failure, so later tests on this thread keep the
            // default behaviour.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun theMinePageOpensBeforeAnyUserIsStored() {
        paidInstall()
        // the backend cannot be reached, so no user info is stored
        System.setProperty("app.base_url", "http://127.0.0.1:1/")
        try {
            val activity = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.mineFragment
            ShadowLooper.idleMainLooper()
            // With no stored user, the mine page still opens and shows the unpaid label.
            assertEquals("立即开通", activity.findViewById<android.widget.TextView>(R.id.tv_open_vip).text.toString())
        } finally {
            System.setProperty("app.base_url", StandIns.server.baseUrl())
        }
    }
}
