/*
 * Covers the screens after a capture. LookMorePhotoActivity pages through the captured photos and
 * can discard them or go on. RealImageResultActivity saves, shows large and goes home, with a VIP
 * gate for ID cards. RealBigImageActivity shows its bitmap, and RealTextResultActivity copies text
 * and returns to the camera. appStarted prepares the paid install, starts AdManager with the
 * device id and turns ads on, so result screens can show the banner. texts() walks a view tree for
 * every TextView's text; a "广告" label there is how the tests detect that the banner ad is shown.
 */
package com.calnedex.app_real

import com.calnedex.common.R
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.misc.ModelStore
import com.calnedex.app_real.activity.LookMorePhotoActivity
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.PelviRioGeneratingActivity
import com.calnedex.app_real.activity.RealBigImageActivity
import com.calnedex.app_real.activity.RealCameraActivity
import com.calnedex.app_real.activity.RealImageResultActivity
import com.calnedex.app_real.activity.RealMainActivity
import com.calnedex.app_real.activity.RealTextResultActivity
import com.calnedex.app_real.model.ApiCommonModel
import constants.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.Pictures
import testing.StandIns
import util.FileEncoder
import util.SpUtil
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class RealResultTest {

    @Before
    fun appStarted() {
        paidInstall()
        AdManager.init(RuntimeEnvironment.getApplication(), StandIns.ANDROID_ID)
        SpUtil.getInstance().putBoolean("private_is_open_ad", true)
    }

    private fun lastToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString()

    /**
     * Works depth first through nested groups; views that are neither a TextView nor a group add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun capturedPagesShowTheirCountGoOnOrAreDiscarded() {
        // Three captured pictures, with the two language codes as the source and target.
        val model = ApiCommonModel(arrayListOf(Pictures.text("ONE"), Pictures.text("TWO"), Pictures.text("THREE")), "en", "zh")
        val intent = Intent(RuntimeEnvironment.getApplication(), LookMorePhotoActivity::class.java).putExtra("apiCommonModel", model)
        val activity = Robolectric.buildActivity(LookMorePhotoActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.itemCount)
        // The counter is one-based: the current page over the total.
        assertEquals("1/3", activity.findViewById<TextView>(R.id.tv_number).text.toString())
        pager.setCurrentItem(2, false)
        assertEquals("3/3", activity.findViewById<TextView>(R.id.tv_number).text.toString())
        activity.findViewById<View>(R.id.iv_back).performClick()
        // One idle pass adds the discard dialog, which must be the only fragment for single() to
        // succeed.
        ShadowLooper.idleMainLooper()
        (activity.supportFragmentManager.fragments.single() as androidx.fragment.app.DialogFragment).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming the discard returns RESULT_OK to the caller and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        // The same intent is reused, so this screen starts with the same three pictures.
        val next = Robolectric.buildActivity(LookMorePhotoActivity::class.java, intent).setup().get()
        next.findViewById<View>(R.id.tv_next).performClick()
        assertEquals(PelviRioGeneratingActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun imageResultPagesSavesShowsBigAndGoesOn() {
        val picture = Base64.getEncoder().encodeToString(File(Pictures.text("PAGE")).readBytes())
        // resultPhotoFileArray is a shared list of Base64 strings and is cleared first, so
        // pictures from earlier tests do not change the page count.
        FileEncoder.resultPhotoFileArray.apply { clear(); add(picture); add(picture) }
        ModelStore.funEnterType = ResultCode.ONE_CODE.code
        val activity = Robolectric.buildActivity(RealImageResultActivity::class.java).setup().get()
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        // The page number is one-based, so the second page shows 2.
        assertEquals("2", activity.findViewById<TextView>(R.id.tv_page_num).text.toString())
        // Opening a result screen stores is_not_new_people.
        assertTrue(SpUtil.getInstance().getBoolean("is_not_new_people"))
        activity.findViewById<View>(R.id.tv_save).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已保存到相册", lastToast())
        // Advancing one second runs the save step's delayed work before the next click.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.tv_see_big).performClick()
        val big = shadowOf(activity).nextStartedActivity
        assertEquals(RealBigImageActivity::class.java.name, big.component!!.className)
        // The banner ad loads after the screen opens, so the test waits for its label instead of
        // checking at once.
        assertTrue(StandIns.runUntil(2000) { texts(activity.window.decorView).contains("广告") })
        activity.findViewById<View>(R.id.iv_go_home).performClick()
        assertEquals(RealMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the big image shows the bitmap it was handed, and back closes it
        val bigImage = Robolectric.buildActivity(RealBigImageActivity::class.java, big).setup().get()
        assertNotNull(bigImage.findViewById<ImageView>(R.id.iv_img).drawable)
        bigImage.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(bigImage.isFinishing)

        // an ID card is saved for a VIP only; others get the pay page
        ModelStore.funEnterType = ResultCode.TWO_CODE.code
        // is_vip was never set to true in this test, so the save below is refused.
        val idCard = Robolectric.buildActivity(RealImageResultActivity::class.java).setup().get()
        idCard.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(PayWebViewActivity::class.java.name, shadowOf(idCard).nextStartedActivity.component!!.className)
    }

    @Test
    fun textResultShowsCopiesAndGoesOn() {
        ModelStore.funEnterType = ResultCode.FOUR_CODE.code
        val intent = Intent(RuntimeEnvironment.getApplication(), RealTextResultActivity::class.java).putExtra("content", "HELLO SCANNER")
        val activity = Robolectric.buildActivity(RealTextResultActivity::class.java, intent).setup().get()
        // The title follows ModelStore.funEnterType; FOUR_CODE gives the text-extraction title.
        assertEquals("文字提取", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("HELLO SCANNER", activity.findViewById<TextView>(R.id.tv_content).text.toString())
        // Save copies the content to the clipboard rather than writing a file.
        activity.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("HELLO SCANNER", (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
        activity.findViewById<View>(R.id.tv_to_camera).performClick()
        assertEquals(RealCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBannerShowsOnlyToOthersThanVipsWhileAdsAreOn() {
        // Both flags are stored before a fresh activity is built, so each call tests one pair of
        // values alone.
        fun bannerShown(vip: Boolean, adsOn: Boolean): Boolean {
            SpUtil.getInstance().putBoolean("is_vip", vip)
            SpUtil.getInstance().putBoolean("private_is_open_ad", adsOn)
            val intent = Intent(RuntimeEnvironment.getApplication(), RealTextResultActivity::class.java).putExtra("content", "HELLO")
            val activity = Robolectric.buildActivity(RealTextResultActivity::class.java, intent).setup().get()
            // One idle pass lets the banner decide whether to show before the labels are
            // collected.
            ShadowLooper.idleMainLooper()
            return texts(activity.window.decorView).contains("广告")
        }
        assertTrue(bannerShown(vip = false, adsOn = true))
        assertFalse(bannerShown(vip = true, adsOn = true))
        assertFalse(bannerShown(vip = false, adsOn = false))
    }
}
