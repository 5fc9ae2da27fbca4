/*
 * Opens each result screen with the extras the recognition step would send and checks what it
 * shows, stores and starts. The function code, ModelStore.foodModel and
 * FileEncoder.resultPhotoFileArray are set before each activity is built, so they are in place at
 * creation. ModelStore.historyModel is read back through history() to check the three-entry
 * history. CommonResultActivity covers the dish, handwriting and text functions;
 * TextResultActivity and UniversalResultActivity are built the same way with their own extras.
 */
package com.calnedex.sss

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.misc.ModelStore
import com.calnedex.sss.activity.CameraActivity
import com.calnedex.sss.activity.CommonResultActivity
import constants.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ResultTest {

    private fun result(code: ResultCode, description: String, picture: String = Pictures.text("HELLO")): CommonResultActivity {
        StandIns.device()
        ModelStore.funEnterType = code.code
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonResultActivity::class.java)
            .putExtra("extra_file_path", picture).putExtra("extra_description", description)
        return Robolectric.buildActivity(CommonResultActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the text of the app's own toast layout; a toast without that view throws on the !!.
     */
    private fun lastToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString()

    @Test
    fun dishShowsNameAndCaloriesAndIsSavedToHistory() {
        ModelStore.foodModel = """{"name":"番茄炒蛋","calorie":"81","has_calorie":true,"probability":"0.9"}"""
        // An empty history text before the first save, so the first dish becomes the only entry.
        ModelStore.historyModel = ""
        val activity = result(ResultCode.SEVEN_CODE, "1", Pictures.dish())
        assertEquals("番茄炒蛋", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        // A calorie of "81" with has_calorie true is shown as 热量：81 大卡 / 100g.
        assertEquals("热量：81 大卡 / 100g", activity.findViewById<TextView>(R.id.tv_calorie).text.toString())
        assertTrue(ModelStore.historyModel.contains("番茄炒蛋"))
        // three dishes more: the history keeps the newest three, the newest first
        for (name in listOf("咖喱鸡", "紫薯", "米饭")) {
            ModelStore.foodModel = """{"name":"$name","calorie":"81","has_calorie":true,"probability":"0.9"}"""
            result(ResultCode.SEVEN_CODE, "1", Pictures.dish())
        }
        assertEquals(listOf("米饭", "紫薯", "咖喱鸡"), history())
    }

    /**
     * Parses the stored history as an array and keeps each entry's desc; it serves dish and text
     * history alike.
     */
    private fun history() = com.google.gson.Gson().fromJson(ModelStore.historyModel, Array<com.calnedex.app_real.model.ResultHistoryModel>::class.java).map { it.desc }

    @Test
    fun handwritingShowsTheImageAndSavesTheResultsToTheGallery() {
        val image = Base64.getEncoder().encodeToString(File(Pictures.text("NOTE")).readBytes())
        // The same Base64 picture is both the description and the only entry of
        // resultPhotoFileArray, which is cleared first so nothing else is in it.
        FileEncoder.resultPhotoFileArray.apply { clear(); add(image) }
        val activity = result(ResultCode.EIGHT_CODE, image)
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_img_result).drawable)
        activity.findViewById<View>(R.id.iv_save_photo).performClick()
        // Idles so the save's posted work and its toast run before the toast is read.
        ShadowLooper.idleMainLooper()
        assertEquals("已保存到相册", lastToast())
    }

    @Test
    fun textIsShownAndCopiedAndTheCameraButtonGoesBack() {
        val activity = result(ResultCode.FOUR_CODE, "HELLO SCANNER")
        assertEquals("HELLO SCANNER", activity.findViewById<TextView>(R.id.tv_description).text.toString())
        // iv_save copies the description to the clipboard, and iv_to_camera closes the result and
        // starts CameraActivity.
        activity.findViewById<View>(R.id.iv_save).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO SCANNER", clipboard.text.toString())
        assertEquals("已经复制到剪切板", lastToast())
        activity.findViewById<View>(R.id.iv_to_camera).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun textResultShowsTheContentUnderTheTitleWithItsButtonsAndBanner() {
        StandIns.device()
        // as the app's start does: the ad SDK is initialised and an earlier screen switched ads on
        app.ads.AdManager.init(RuntimeEnvironment.getApplication(), StandIns.ANDROID_ID)
        util.SpUtil.getInstance().putBoolean("private_is_open_ad", true)
        // The title is read from result_title_fake, the key the home icons write.
        util.SpUtil.getInstance().putString("result_title_fake", "文字识别")
        val intent = Intent(RuntimeEnvironment.getApplication(), com.calnedex.sss.activity.TextResultActivity::class.java).putExtra("content", "HELLO SCANNER")
        val activity = Robolectric.buildActivity(com.calnedex.sss.activity.TextResultActivity::class.java, intent).setup().get()
        assertEquals("HELLO SCANNER", activity.findViewById<TextView>(R.id.et_result).text.toString())
        assertEquals("文字识别", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        activity.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("HELLO SCANNER", (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
        // Looks for the text 广告 anywhere in the window, including hidden views, so it doesn't
        // depend on the banner's view ids.
        assertTrue(StandIns.runUntil(2000) { texts(activity.window.decorView).contains("广告") })
        // iv_go_home opens MainActivity and tv_to_camera opens CameraActivity; each intent is
        // popped before the next click.
        activity.findViewById<View>(R.id.iv_go_home).performClick()
        assertEquals(com.calnedex.sss.activity.MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.tv_to_camera).performClick()
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun universalResultShowsThePictureAndTextOrTheIdPhotosAndKeepsHistory() {
        StandIns.device()
        ModelStore.historyModel = ""
        ModelStore.funEnterType = ResultCode.FOUR_CODE.code
        val picture = Pictures.text("HELLO")
        // Builds a new screen on each call with the same picture; fastJump true is the case that
        // must leave the history alone.
        fun open(fastJump: Boolean, description: String = "HELLO") = Robolectric.buildActivity(com.calnedex.sss.activity.UniversalResultActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.calnedex.sss.activity.UniversalResultActivity::class.java)
                .putExtra("extra_file_path", picture).putExtra("extra_description", description).putExtra("is_fast_jump", fastJump)).setup().get()
        val text = open(false)
        assertEquals("HELLO", text.findViewById<TextView>(R.id.tv_result).text.toString())
        // The big picture appears some time after creation, so the test waits up to three seconds
        // for a drawable.
        assertTrue(StandIns.runUntil(3000) { text.findViewById<ImageView>(R.id.iv_big_picture).drawable != null })
        assertTrue(ModelStore.historyModel.contains("HELLO"))
        // three results more: the history keeps the newest three, the newest first
        listOf("ONE", "TWO", "THREE").forEach { open(false, it) }
        assertEquals(listOf("THREE", "TWO", "ONE"), history())
        // With the history cleared, a fast-jump open must leave it empty, so that path saves
        // nothing.
        ModelStore.historyModel = ""
        open(true)
        assertEquals("", ModelStore.historyModel)

        // TWO_CODE switches to ID photos: two Base64 images in resultPhotoFileArray give two
        // children of ll_photo_list, and the history entry carries that function's title instead
        // of the text.
        ModelStore.funEnterType = ResultCode.TWO_CODE.code
        val card = Base64.getEncoder().encodeToString(File(Pictures.text("ID")).readBytes())
        FileEncoder.resultPhotoFileArray.apply { clear(); add(card); add(card) }
        val idCard = open(false)
        assertEquals(2, idCard.findViewById<android.widget.LinearLayout>(R.id.ll_photo_list).childCount)
        assertTrue(ModelStore.historyModel.contains("身份证识别"))
        idCard.findViewById<View>(R.id.iv_save_photo).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已保存到相册", lastToast())
    }

    /**
     * Walks the view tree depth first and gathers every TextView's text, visible or not; other
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
