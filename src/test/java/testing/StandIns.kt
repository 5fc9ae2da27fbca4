package testing

import android.app.Activity
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.util.concurrent.TimeUnit

/** The stand-in server for the tests, and the settings that point the app at it. */
object StandIns {
    /**
     * A fixed Android ID that device() writes and tests compare stored ids against.
     */
    const val ANDROID_ID = "3f2a9c4e1b7d6a50"

    val server: StandInServer by lazy {
        // Port 0 lets the server take a free port; the properties are set once, on first use, so
        // every later read sees the same URLs.
        StandInServer(0).also { s ->
            System.setProperty("app.base_url", s.baseUrl())
            System.setProperty("app.vision_url", s.baseUrl())
            System.setProperty("app.tencent_ocr_url", s.baseUrl() + "tencent/ocr")
        }
    }

    /** A device with an Android ID, pointed at the stand-in server, attribution as given. */
    fun device(attribution: String = "organic") {
        com.bytedance.msdk.api.v2.ad.GMBlankAd.displayMillis = 300
        // Runs on every device() call, and on the first one it also starts the server.
        server.reset()
        // the album picker's double-tap guard keeps the last tap across tests; a new device has none
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000000L)
        System.setProperty("reyun.attribution", attribution)
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
    }

    /** Runs the main looper, app time keeping pace with real time, until done() or the timeout. */
    fun runUntil(timeoutMillis: Long = 20000, done: () -> Boolean): Boolean {
        var waited = 0L
        // done() is checked before each 50 ms step and once more at the end, so a condition met on
        // the last step still returns true; the default 20000 allows at most 400 steps.
        while (!done() && waited < timeoutMillis) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            waited += 50
        }
        return done()
    }

    /** A lifecycle that stays resumed: a listener outside any screen. */
    fun alwaysResumed() = object : androidx.lifecycle.LifecycleOwner {
        // The registry is put in RESUMED at once, so observers added to it are active from the
        // start.
        override val lifecycle = androidx.lifecycle.LifecycleRegistry(this).apply { currentState = androidx.lifecycle.Lifecycle.State.RESUMED }
    }

    /** The next activity that activity started, waiting for it. */
    fun nextStarted(activity: Activity, timeoutMillis: Long = 20000) =
        if (runUntil(timeoutMillis) { shadowOf(activity).peekNextStartedActivity() != null }) shadowOf(activity).nextStartedActivity else null
}

/** Pictures for the camera: written with java.awt, so tesseract and the vision stand-in can read them. */
object Pictures {
    /** Black text on white, one line a string. */
    fun text(vararg lines: String): String = draw(java.awt.Color.WHITE) { g ->
        g.color = java.awt.Color.BLACK
        // Bold 48-point text, one line every 80 px from y=100, so three lines sit at 100, 180 and
        // 260.
        g.font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 48)
        lines.forEachIndexed { i, line -> g.drawString(line, 40, 100 + i * 80) }
    }

    /** A red plate on a table: a picture of a dish. */
    fun dish(): String = draw(java.awt.Color(120, 90, 60)) { g ->
        g.color = java.awt.Color(220, 40, 30)
        g.fillOval(120, 60, 400, 300)
    }

    /** One colour only: an empty picture. */
    fun empty(): String = draw(java.awt.Color(200, 200, 200)) {}

    /**
     * Every picture is a 640 by 420 RGB PNG in a new temp file, and the file's absolute path is
     * returned.
     */
    private fun draw(background: java.awt.Color, paint: (java.awt.Graphics2D) -> Unit): String {
        val image = java.awt.image.BufferedImage(640, 420, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = background
        g.fillRect(0, 0, image.width, image.height)
        paint(g)
        g.dispose()
        val file = java.io.File.createTempFile("picture", ".png")
        javax.imageio.ImageIO.write(image, "png", file)
        return file.absolutePath
    }
}
