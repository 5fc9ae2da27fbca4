/*
 * Opens two shared screens under Robolectric. AboutActivity shows its title, version text and one
 * clickable link in its content. PrivacyActivity, given type 1, loads Links.privacyUrl under the
 * privacy-policy title. Both titles are read from the tv_title inside the screen's TopTitleBar.
 */
package com.calnedex.common

import android.content.Intent
import android.widget.TextView
import app.web.Links
import com.calnedex.common.activity.AboutActivity
import com.calnedex.common.activity.PrivacyActivity
import com.calnedex.common.ui.base.TopTitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    private fun TopTitleBar.title() = findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun aboutShowsTitleAndVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertEquals("关于我们", root.findViewById<TopTitleBar>(R.id.topTitleBar).title())
        assertEquals("V1.0.3", root.findViewById<TextView>(R.id.tv_version).text.toString())
        val about = root.findViewById<TextView>(R.id.tv_content).text as android.text.Spanned
        // single() requires exactly one clickable span in the about text; zero or two fail the
        // test.
        val link = about.getSpans(0, about.length, android.text.style.ClickableSpan::class.java).single()
        // indexOf finds the first "n", so the link must begin at the first n of the text.
        assertEquals(about.indexOf("n"), about.getSpanStart(link))
    }

    @Test
    fun privacyTypeOneLoadsPrivacyPolicy() {
        val app = RuntimeEnvironment.getApplication()
        // Type 1 selects the privacy policy; the title and the loaded address both depend on it.
        val intent = Intent(app, PrivacyActivity::class.java).putExtra("type", 1)
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        assertEquals(Links.privacyUrl, shadowOf(activity.webView).lastLoadedUrl)
        assertEquals("隐私政策", activity.window.decorView.findViewById<TopTitleBar>(R.id.topTitleBar).title())
    }
}
