/*
 * Plays the app forward as a device would: whenever the front activity starts another, the loop
 * pops that intent and builds the new activity from it, so the printed screen is wherever the
 * chain stops. Time moves in 100 ms steps of both looper and real time, and the default of 3
 * seconds gives 30 steps. The attribution comes from a system property and is organic when unset.
 */
package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.StandIns

/**
 * Starts the app in its host, as a device would, with the stand-in server up and the app pointed
 * at it: the manifest's launcher activity, then the screens it opens for start.seconds. With
 * start.agree=true it agrees to the privacy dialog. Prints the activity in front and the texts it
 * shows. Run: mvn -q test -Dtest=AppStart (README).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        StandIns.device(System.getProperty("reyun.attribution", "organic"))
        println("Stand-in server: " + StandIns.server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is taken from the launch intent rather than fixed, so whatever the launcher
        // activity is gets built, cast unchecked to Activity.
        var front: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val seconds = System.getProperty("start.seconds", "3").toLong()
        if (System.getProperty("start.agree") == "true") {
            (front as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .forEach { it.view?.findViewById<View>(com.calnedex.sss.R.id.tv_agree)?.performClick() }
        }
        for (step in 0 until seconds * 10) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            // Peeking first lets an idle step continue; nextStartedActivity then pops the intent
            // so the same start isn't followed twice.
            val next = shadowOf(front).peekNextStartedActivity() ?: continue
            shadowOf(front).nextStartedActivity
            // The earlier activity isn't destroyed; only the newly built one is in front.
            front = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        println("Application: " + app.javaClass.name)
        println("Activity in front: " + front.javaClass.name + if (front.isFinishing) " (finishing)" else "")
        val texts = ArrayList<String>()
        collect(front.window.decorView, texts)
        (front as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach { dialog ->
            dialog.dialog?.window?.decorView?.let { collect(it, texts) }
        }
        texts.forEach { println("  text: $it") }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A hidden view is skipped with all its children, and blank texts are dropped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
