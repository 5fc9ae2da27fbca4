package com.calnedex.sss

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.misc.ModelStore
import com.blankj.utilcode.util.GsonUtils
import com.calnedex.app_real.model.ResultHistoryModel
import com.calnedex.common.activity.AboutActivity
import com.calnedex.common.activity.PrivacyActivity
import com.calnedex.sss.activity.CameraActivity
import com.calnedex.sss.activity.IndividuationActivity
import com.calnedex.sss.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import constants.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.StandIns
import util.SpUtil

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun main(): MainActivity {
        StandIns.device()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun eachHomeIconStoresItsFunctionAndOpensTheCamera() {
        val activity = main()
        // Each icon maps to the function code it must store and the title it must write under
        // result_title_fake.
        val expected = mapOf(R.id.icon_One to (ResultCode.THREE_CODE to "拍照翻译"), R.id.icon_Two to (ResultCode.SEVEN_CODE to "食物识别"),
            R.id.icon_Three to (ResultCode.FOUR_CODE to "文字识别"), R.id.icon_Four to (ResultCode.EIGHT_CODE to "去除手写"))
        // One activity serves all four clicks; nextStartedActivity pops each intent, so every pass
        // checks only the start caused by its own click.
        for ((icon, function) in expected) {
            activity.findViewById<View>(icon).performClick()
            assertEquals(function.first.code, ModelStore.funEnterType)
            assertEquals(function.second, SpUtil.getInstance().getString("result_title_fake"))
            assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun recentResultsListTheHistoryAndDeletingRewritesIt() {
        // Two entries, so the first deletion leaves one and the second empties the list.
        val entries = arrayListOf(ResultHistoryModel("/a.jpg", "番茄炒蛋", "2026-12-15 · 10:00", 7, "{}"), ResultHistoryModel("/b.jpg", "米饭", "2026-12-15 · 11:00", 7, "{}"))
        // Written before main(), so the list is filled from it when the screen is created.
        ModelStore.historyModel = GsonUtils.toJson(entries)
        val activity = main()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Views have no size until measured and laid out, and without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)
        // Tapping the first row's icon removes that entry from the stored JSON before any looper
        // idle, leaving only the second dish.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon).performClick()
        assertEquals(listOf("米饭"), GsonUtils.fromJson<List<ResultHistoryModel>>(ModelStore.historyModel, object : com.google.gson.reflect.TypeToken<List<ResultHistoryModel>>() {}.type).map { it.desc })
        // Idles so the adapter change reaches the RecyclerView, then lays out again so position 0
        // holds the remaining row.
        ShadowLooper.idleMainLooper()
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon).performClick()
        // An emptied history is stored as the JSON text [], and the screen swaps the list for
        // section_two.
        assertEquals("[]", ModelStore.historyModel)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.section_two).visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun mineTabOpensAgreementPrivacyIndividuationAndAbout() {
        val activity = main()
        // Sets the selected item as a tap would; the idle lets the tab switch commit before its
        // views are looked up.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.mineFragment
        ShadowLooper.idleMainLooper()
        assertEquals("示例扫描V1.0.3", activity.findViewById<TextView>(R.id.label_five).text.toString())
        activity.findViewById<View>(R.id.clAbout).performClick()
        // View ids and targets don't pair by name: clAbout opens PrivacyActivity with type 1,
        // clPrivacy sends type 0, item_Two opens IndividuationActivity and clService opens
        // AboutActivity. A default of -1 makes a missing type fail.
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(PrivacyActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("type", -1))
        }
        activity.findViewById<View>(R.id.clPrivacy).performClick()
        assertEquals(0, shadowOf(activity).nextStartedActivity.getIntExtra("type", -1))
        activity.findViewById<View>(R.id.item_Two).performClick()
        assertEquals(IndividuationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.clService).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun individuationSwitchFlipsTheStoredChoice() {
        StandIns.device()
        val activity = Robolectric.buildActivity(IndividuationActivity::class.java).setup().get()
        val switch = activity.findViewById<View>(R.id.iv_individuation)
        // The first tap must store true and the second false, so each tap flips the stored flag.
        switch.performClick()
        assertTrue(SpUtil.getInstance().getBoolean("individuation"))
        switch.performClick()
        assertTrue(!SpUtil.getInstance().getBoolean("individuation"))
    }
}
