/*
 * Exercises RealCameraActivity in each function that ModelStore.funEnterType selects. Document
 * scan gives single and multi tabs, with multi gated behind VIP and capped at ten photos; ID card
 * takes the front and then the back; translation shows a spinner and a one-time intro dialog.
 * camera() prepares the paid install, the VIP flag and the camera permission, sets the function
 * code and then builds the activity. shoot() clicks the shutter and advances the main looper a
 * second so that the capture's follow-up work runs.
 */
package com.calnedex.app_real

import com.calnedex.common.R
import android.Manifest
import android.view.View
import android.widget.TextView
import app.misc.ModelStore
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.PelviRioGeneratingActivity
import com.calnedex.app_real.activity.RealCameraActivity
import com.calnedex.app_real.model.ApiCommonModel
import com.google.android.material.tabs.TabLayout
import constants.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import util.SpUtil

@RunWith(RobolectricTestRunner::class)
class RealCameraTest {

    /**
     * Everything the activity reads is set before buildActivity, so the new screen starts in the
     * chosen function with the chosen VIP state.
     */
    private fun camera(code: ResultCode, vip: Boolean = false): RealCameraActivity {
        paidInstall()
        SpUtil.getInstance().putBoolean("is_vip", vip)
        // what a device on Android 13 or later grants: storage permissions never are
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ModelStore.funEnterType = code.code
        return Robolectric.buildActivity(RealCameraActivity::class.java).setup().get()
    }

    private fun RealCameraActivity.shoot() {
        findViewById<View>(R.id.ivCameraBtn).performClick()
        // Advancing one second runs the work the shutter click posts, so the count or next screen
        // is settled before the test asserts.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    @Test
    fun documentScanOffersMultiPagesToVipsOnlyAndCollectsUpToTen() {
        val free = camera(ResultCode.ONE_CODE)
        val freeTabs = free.findViewById<TabLayout>(R.id.tabLayout)
        // Tab names come from each tab's custom view, not from the tab's own text.
        assertEquals(listOf("单张", "多张"), (0 until freeTabs.tabCount).map { freeTabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name).text.toString() })
        freeTabs.getTabAt(1)!!.select()
        // For a non-VIP user, picking 多张 opens the pay page instead of switching.
        assertEquals(PayWebViewActivity::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)
        // Only one activity was started: the pay page.
        assertNull(shadowOf(free).nextStartedActivity)
        // The selection falls back to the single tab after the pay page opens.
        assertEquals(0, freeTabs.selectedTabPosition)

        val vip = camera(ResultCode.ONE_CODE, vip = true)
        vip.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        repeat(10) { vip.shoot() }
        // After ten multi shots the label reads 10 and the collected-photos strip is showing.
        assertEquals("10", vip.findViewById<TextView>(R.id.tv_num_label).text.toString())
        assertEquals(View.VISIBLE, vip.findViewById<View>(R.id.cl_more_photo_container).visibility)
        vip.shoot()
        // An eleventh shot adds nothing and only toasts that the maximum is reached.
        assertEquals("已经到拍摄照片最大张数", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString())

        // back on 单张, a VIP's shot goes straight on
        val single = camera(ResultCode.ONE_CODE, vip = true)
        val singleTabs = single.findViewById<TabLayout>(R.id.tabLayout)
        singleTabs.getTabAt(1)!!.select()
        // Selecting multi and then single again shows that switching back restores the single-shot
        // behaviour.
        singleTabs.getTabAt(0)!!.select()
        single.shoot()
        // A single VIP shot starts PelviRioGeneratingActivity right away, with no review step.
        assertEquals(PelviRioGeneratingActivity::class.java.name, shadowOf(single).nextStartedActivity.component!!.className)
    }

    @Test
    fun idCardTakesTheFrontThenTheBack() {
        val activity = camera(ResultCode.TWO_CODE)
        val prompt = activity.findViewById<TextView>(R.id.tv_identify_desc)
        assertEquals("请拍摄身份证人像面", prompt.text.toString())
        activity.shoot()
        // The first shot only switches the prompt to the emblem side; nothing is started.
        assertEquals("请拍摄身份证国徽面", prompt.text.toString())
        activity.shoot()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PelviRioGeneratingActivity::class.java.name, next.component!!.className)
        // The second shot starts generating with both sides in morePhotoFileArray, so the size is
        // exactly 2.
        assertEquals(2, (next.getSerializableExtra("apiCommonModel") as ApiCommonModel).morePhotoFileArray!!.size)
    }

    @Test
    fun translationSpinnersAlbumIntroOnceAndBackMarksTheUser() {
        val activity = camera(ResultCode.THREE_CODE)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.spinner_view).visibility)
        // One idle pass is enough for the intro dialog to be added as RealFunctionDialog.
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("RealFunctionDialog"))
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.clPhoto).performClick()
        // The album entry opens the picture selector's own activity.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.iv_back).performClick()
        // Back stores is_not_new_people before finishing.
        assertTrue(SpUtil.getInstance().getBoolean("is_not_new_people"))
        assertTrue(activity.isFinishing)

        // The flag is still stored, so a second camera in the same test shows no intro dialog;
        // this is what makes the intro appear once.
        val again = Robolectric.buildActivity(RealCameraActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNull(again.supportFragmentManager.findFragmentByTag("RealFunctionDialog"))
    }
}
