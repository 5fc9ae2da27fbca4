/*
 * Checks the home screen of RealMainActivity. Each home entry sets ModelStore.funEnterType to its
 * function code and opens RealCameraActivity. Buying VIP records the order entrance and opens the
 * pay page, using the B pay address when strategy A is off. After the user turns VIP, a pause and
 * resume hides the buy button.
 */
package com.calnedex.app_real

import com.calnedex.common.R
import android.view.View
import app.misc.ModelStore
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.RealCameraActivity
import com.calnedex.app_real.activity.RealMainActivity
import constants.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracker.TrackerSource
import util.SpUtil

@RunWith(RobolectricTestRunner::class)
class RealHomeTest {

    @Test
    fun entriesOpenTheCameraForTheirFunctionAndBuyVipOpensThePayPage() {
        paidInstall()
        // With isStrategyA false, the pay page is given the address stored under isPayUrlB.
        SpUtil.getInstance().putBoolean("isStrategyA", false)
        SpUtil.getInstance().putString("isPayUrlB", "http://127.0.0.1/pages/pay_b.html")
        val controller = Robolectric.buildActivity(RealMainActivity::class.java).setup()
        val activity = controller.get()
        // The banner and the first two entries all lead to the ONE_CODE function.
        val entries = listOf(R.id.home_iv_banner to ResultCode.ONE_CODE, R.id.home_iv_one to ResultCode.ONE_CODE, R.id.home_iv_two to ResultCode.ONE_CODE,
            R.id.home_iv_three to ResultCode.TWO_CODE, R.id.home_iv_four to ResultCode.THREE_CODE, R.id.home_iv_five to ResultCode.FOUR_CODE)
        for ((entry, code) in entries) {
            activity.findViewById<View>(entry).performClick()
            assertEquals(code.code, ModelStore.funEnterType)
            // nextStartedActivity removes the intent it returns, so each loop turn sees only the
            // start its own click made.
            assertEquals(RealCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        val buyVip = activity.findViewById<View>(R.id.home_iv_buy_vip)
        buyVip.performClick()
        // The entrance is stored before the pay page opens, so the pay flow can read it.
        assertEquals(TrackerSource.MAIN.orderEntrance, SpUtil.getInstance().getString("tracker_order_entrance"))
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(PayWebViewActivity::class.java.name, it.component!!.className)
            assertEquals("http://127.0.0.1/pages/pay_b.html", it.getStringExtra("extra_url"))
        }
        SpUtil.getInstance().putBoolean("is_vip", true)
        // The buy button's visibility is read again on resume, so is_vip set in between takes
        // effect without rebuilding the activity.
        controller.pause().resume()
        assertEquals(View.GONE, buyVip.visibility)
    }
}
