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

    private fun lastToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString()

    @Test
    fun dishShowsNameAndCaloriesAndIsSavedToHistory() {
        ModelStore.foodModel = """{"name":"番茄炒蛋","calorie":"81","has_calorie":true,"probability":"0.9"}"""
        ModelStore.historyModel = ""
        val activity = result(ResultCode.SEVEN_CODE, "1", Pictures.dish())
        assertEquals("番茄炒蛋", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("热量：81 大卡 / 100g", activity.findViewById<TextView>(R.id.tv_calorie).text.toString())
        assertTrue(ModelStore.historyModel.contains("番茄炒蛋"))
    }

    @Test
    fun handwritingShowsTheImageAndSavesTheResultsToTheGallery() {
        val image = Base64.getEncoder().encodeToString(File(Pictures.text("NOTE")).readBytes())
        FileEncoder.resultPhotoFileArray.apply { clear(); add(image) }
        val activity = result(ResultCode.EIGHT_CODE, image)
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_img_result).drawable)
        activity.findViewById<View>(R.id.iv_save_photo).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已保存到相册", lastToast())
    }

    @Test
    fun textIsShownAndCopiedAndTheCameraButtonGoesBack() {
        val activity = result(ResultCode.FOUR_CODE, "HELLO SCANNER")
        assertEquals("HELLO SCANNER", activity.findViewById<TextView>(R.id.tv_description).text.toString())
        activity.findViewById<View>(R.id.iv_save).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO SCANNER", clipboard.text.toString())
        assertEquals("已经复制到剪切板", lastToast())
        activity.findViewById<View>(R.id.iv_to_camera).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
