/*
 * Robolectric tests of the generating screen, which sends the camera's pictures to the vision
 * service and opens a result screen. Setup signs in, starts ads and fetches the access token.
 * generate() then launches the screen in one ResultCode mode and waits for it to finish. It
 * returns the activity and the intent it started, if any.
 */
package com.calnedex.app_real

import com.calnedex.common.R
import android.content.Intent
import android.widget.TextView
import app.ads.AdManager
import app.misc.ModelStore
import com.calnedex.app_real.activity.PelviRioGeneratingActivity
import com.calnedex.app_real.activity.RealImageResultActivity
import com.calnedex.app_real.activity.RealTextResultActivity
import com.calnedex.app_real.model.ApiCommonModel
import constants.ResultCode
import hx.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Pictures
import testing.StandIns
import util.Base64Codec
import util.FileEncoder
import utils.MainInit

@RunWith(RobolectricTestRunner::class)
class GeneratingTest {

    @Before
    fun appStarted() {
        paidInstall()
        AdManager.init(RuntimeEnvironment.getApplication(), StandIns.ANDROID_ID)
        MainInit.run()
        // MainInit.run() returns before the token arrives, so setup waits until TokenStore holds
        // one.
        StandIns.runUntil { TokenStore.instance().get("access_token").isNotEmpty() }
    }

    /** The generating screen over the pictures, as the camera opens it; the screen it opens. */
    private fun generate(code: ResultCode, vararg pictures: String): Pair<PelviRioGeneratingActivity, Intent?> {
        // The mode is set before the screen is built, because setup() creates the screen right
        // away.
        ModelStore.funEnterType = code.code
        // The pictures travel in an ApiCommonModel along with the language codes en and zh.
        val intent = Intent(RuntimeEnvironment.getApplication(), PelviRioGeneratingActivity::class.java)
            .putExtra("apiCommonModel", ApiCommonModel(arrayListOf(*pictures), "en", "zh"))
            .putExtra("enterType", 3).putExtra("isBackLens", false)
        val activity = Robolectric.buildActivity(PelviRioGeneratingActivity::class.java, intent).setup().get()
        // Uses a longer limit of 60000, since every picture goes through the ad and a service call
        // before the screen finishes.
        StandIns.runUntil(60000) { activity.isFinishing }
        // nextStartedActivity is null when the screen finished without opening another.
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachPictureIsSentAfterTheAdAndTheResultsFillTheList() {
        val scan = generate(ResultCode.ONE_CODE, Pictures.text("PAGE ONE"), Pictures.text("PAGE TWO")).second!!
        assertEquals(RealImageResultActivity::class.java.name, scan.component!!.className)
        // One result per picture, and the first result decodes as a Base64 image.
        assertEquals(2, FileEncoder.resultPhotoFileArray.size)
        assertNotNull(Base64Codec.base64ToBitmap(FileEncoder.resultPhotoFileArray[0]))

        val idCard = generate(ResultCode.TWO_CODE, Pictures.text("FRONT"), Pictures.text("BACK")).second!!
        assertEquals(RealImageResultActivity::class.java.name, idCard.component!!.className)
        // Still 2 after a second run of two pictures, so each run replaces the list rather than
        // adding to it.
        assertEquals(2, FileEncoder.resultPhotoFileArray.size)

        val text = generate(ResultCode.FOUR_CODE, Pictures.text("HELLO SCANNER")).second!!
        assertEquals(RealTextResultActivity::class.java.name, text.component!!.className)
        // The text mode hands the recognized text to the text result screen in the content extra.
        assertTrue(text.getStringExtra("content")!!.contains("HELLO"))

        val translated = generate(ResultCode.THREE_CODE, Pictures.text("GOOD MORNING")).second!!
        // Only the word MORNING is checked, not the exact wording of the result.
        assertTrue(translated.getStringExtra("content")!!.contains("MORNING"))
    }

    @Test
    fun aPictureTheServiceCannotReadToastsItsErrorAndCloses() {
        // A file holding plain text bytes, so it cannot decode as a picture.
        val broken = java.io.File.createTempFile("broken", ".jpg").apply { writeText("not a picture") }.path
        val (activity, next) = generate(ResultCode.TWO_CODE, broken)
        // The screen closes without opening a result and shows the decode-failure toast.
        assertNull(next)
        assertTrue(activity.isFinishing)
        fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString()
        assertEquals("图片解码失败", toast())
        // a picture that shows no card: the service answers without an IdCard
        val (blank, none) = generate(ResultCode.TWO_CODE, Pictures.empty())
        assertNull(none)
        assertTrue(blank.isFinishing)
        // A readable picture that shows no card gives the other error toast and likewise opens no
        // result screen.
        assertEquals("识别有误，请重新拍照", toast())
    }
}
