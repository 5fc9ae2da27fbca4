package com.calnedex.sss

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.misc.ModelStore
import app.web.LanguageSettings
import com.calnedex.app_real.model.ApiCommonModel
import com.calnedex.sss.activity.CameraActivity
import com.calnedex.sss.activity.GarteTiaActivity
import com.skydoves.powerspinner.PowerSpinnerView
import constants.ResultCode
import org.junit.Assert.assertArrayEquals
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
import testing.Pictures
import testing.StandIns
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    /**
     * Order matters: device() and the permissions come before the function code, and setup() runs
     * onCreate through onResume at once, so the screen sees only what is set by then.
     */
    private fun camera(code: ResultCode, granted: Boolean = true): CameraActivity {
        StandIns.device()
        if (granted) {
            // what a device on Android 13 or later grants: storage permissions never are
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        }
        ModelStore.funEnterType = code.code
        return Robolectric.buildActivity(CameraActivity::class.java).setup().get()
    }

    @Test
    fun withoutPermissionsTheDialogShowsAndDecliningCloses() {
        val activity = camera(ResultCode.FOUR_CODE, granted = false)
        activity.findViewById<View>(R.id.ivCameraBtn).performClick()
        // Lets the permission dialog's fragment commit; without it findFragmentByTag returns null
        // and the cast throws.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shutterTakesThePictureAndOpensRecognitionWithTheLensUsed() {
        val picture = Pictures.text("HELLO")
        System.setProperty("camera.picture", picture)
        try {
            // Two passes: one with the default lens, and one after a single tap on the reversal
            // button.
            for (flip in listOf(false, true)) {
                val activity = camera(ResultCode.FOUR_CODE)
                if (flip) {
                    activity.findViewById<View>(R.id.ivReversalBtn).performClick()
                    ShadowLooper.idleMainLooper()
                }
                activity.findViewById<View>(R.id.ivCameraBtn).performClick()
                val next = StandIns.nextStarted(activity)!!
                assertEquals(GarteTiaActivity::class.java.name, next.component!!.className)
                // The default is !flip, so a missing extra fails either pass: unflipped expects
                // false, flipped expects true.
                assertEquals(flip, next.getBooleanExtra("isBackLens", !flip))
                // single() also fails when more than one file was sent, and the bytes must match
                // the fed picture exactly.
                val shot = (next.getSerializableExtra("apiCommonModel") as ApiCommonModel).morePhotoFileArray!!.single()
                assertArrayEquals(File(picture).readBytes(), File(shot).readBytes())
            }
        } finally {
            // Cleared in finally, so later tests don't take this picture even when an assertion
            // above fails.
            System.clearProperty("camera.picture")
        }
    }

    @Test
    fun albumButtonOpensTheAlbumPicker() {
        val activity = camera(ResultCode.FOUR_CODE)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.ivPhoto).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun translationShowsTheLanguagesAndRefusesTheSameLanguageTwice() {
        val activity = camera(ResultCode.THREE_CODE)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.spinner_view).visibility)
        val left = activity.findViewById<PowerSpinnerView>(R.id.left_spinner_view)
        val before = LanguageSettings.fromIndex
        assertEquals(LanguageSettings.languages[before].Name, left.text.toString())
        // Choosing the right spinner's index on the left would make both sides one language, so
        // the screen must show the toast and keep the left index at before.
        left.selectItemByIndex(LanguageSettings.toIndex)
        ShadowLooper.idleMainLooper()
        assertEquals("请选择不同语种", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString())
        assertEquals(before, left.selectedIndex)
    }
}
