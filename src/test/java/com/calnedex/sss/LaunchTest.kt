package com.calnedex.sss

import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calnedex.sss.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import util.SpUtil

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    companion object {
        const val ANDROID_ID = "3f2a9c4e1b7d6a50"
    }

    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun SplashActivity.privacyDialog() =
        supportFragmentManager.findFragmentByTag("SplashDialog") as DialogFragment?

    @Test
    fun firstRunAsksConsentAndCancelClosesTheApp() {
        val activity = launch()
        val dialog = activity.privacyDialog()
        assertNotNull(dialog)
        dialog!!.requireView().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(SpUtil.getInstance().getBoolean("agreePrivacy"))
    }

    @Test
    fun agreeingStoresConsentAndAsksForTheDeviceId() {
        val activity = launch()
        activity.privacyDialog()!!.requireView().findViewById<TextView>(R.id.tv_agree).performClick()
        assertTrue(SpUtil.getInstance().getBoolean("agreePrivacy"))
        // the device-id service answers the unsupported id, so the Android ID is stored
        val deadline = System.currentTimeMillis() + 5000
        while (SpUtil.getInstance().getString("oaIdOrImei") != ANDROID_ID && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertEquals(ANDROID_ID, SpUtil.getInstance().getString("oaIdOrImei"))
        assertNull(activity.privacyDialog())
    }
}
