package com.calnedex.sss

import android.content.Intent
import android.widget.TextView
import app.misc.ModelStore
import com.calnedex.app_real.model.ApiCommonModel
import com.calnedex.app_real.model.FoodResult
import com.calnedex.sss.activity.CommonResultActivity
import com.calnedex.sss.activity.GarteTiaActivity
import com.google.gson.Gson
import constants.ResultCode
import hx.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.Pictures
import testing.StandIns
import util.Base64Codec
import utils.MainInit

@RunWith(RobolectricTestRunner::class)
class RecognitionTest {

    @Before
    fun signedIn() {
        StandIns.device()
        MainInit.run()
        StandIns.runUntil { TokenStore.instance().get("access_token").isNotEmpty() }
    }

    /** The recognition screen for the picture, as the camera opens it; the intent it opens next. */
    private fun recognise(code: ResultCode, picture: String): Pair<GarteTiaActivity, Intent?> {
        ModelStore.funEnterType = code.code
        // The language pair, enterType 3 and the lens are the same for every function; only the
        // function code and the picture vary.
        val intent = Intent(RuntimeEnvironment.getApplication(), GarteTiaActivity::class.java)
            .putExtra("apiCommonModel", ApiCommonModel(arrayListOf(picture), "en", "zh"))
            .putExtra("enterType", 3)
            .putExtra("isBackLens", false)
        val activity = Robolectric.buildActivity(GarteTiaActivity::class.java, intent).setup().get()
        // Waits on isFinishing rather than on a started intent, so a failure that only toasts and
        // closes ends the wait too.
        StandIns.runUntil(60000) { activity.isFinishing }
        return activity to org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachFunctionAsksTheVisionServiceAndOpensTheResult() {
        val text = recognise(ResultCode.FOUR_CODE, Pictures.text("HELLO SCANNER")).second!!
        assertEquals(CommonResultActivity::class.java.name, text.component!!.className)
        assertTrue(text.getStringExtra("extra_description")!!.contains("HELLO"))

        val translated = recognise(ResultCode.THREE_CODE, Pictures.text("GOOD MORNING")).second!!
        assertTrue(translated.getStringExtra("extra_description")!!.contains("MORNING"))

        // Each function answers differently: text and translation come back as text, the dish only
        // as the description "1" with its details stored as JSON in ModelStore.foodModel, and
        // handwriting removal as a Base64 image.
        val dish = recognise(ResultCode.SEVEN_CODE, Pictures.dish()).second!!
        assertEquals("1", dish.getStringExtra("extra_description"))
        assertNotNull(Gson().fromJson(ModelStore.foodModel, FoodResult::class.java).name)

        val handwriting = recognise(ResultCode.EIGHT_CODE, Pictures.text("NOTE")).second!!
        assertNotNull(Base64Codec.base64ToBitmap(handwriting.getStringExtra("extra_description")))
    }

    @Test
    fun aFailedRecognitionToastsAndCloses() {
        // A one-colour picture gives the dish function nothing to find, so the screen starts
        // nothing and closes with a toast.
        val (activity, next) = recognise(ResultCode.SEVEN_CODE, Pictures.empty())
        assertEquals(null, next)
        assertTrue(activity.isFinishing)
        assertEquals("生成失败", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString())
    }
}
