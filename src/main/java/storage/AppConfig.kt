/*
 * Loads the properties file once, on the first get(), and keeps that instance for the rest of the
 * process; every lookup tries the system property first.
 */
package storage

import com.calnedex.common.CommonApplication
import java.util.Properties

/**
 * The app's settings, read from assets/app.properties. A Java system property named
 * "app.<key>" overrides the file, so a run can point the app at another server.
 */
class AppConfig private constructor(private val properties: Properties) {

    /**
     * A key missing from both the system properties and the file yields an empty string, never
     * null.
     */
    fun getProperty(key: String): String =
        System.getProperty("app.$key") ?: properties.getProperty(key, "")

    companion object {
        private var config: AppConfig? = null

        @JvmStatic
        fun get(): AppConfig = config ?: AppConfig(Properties().apply {
            // CommonApplication.context must be set before the first get(), because the assets are
            // read through it.
            CommonApplication.context.assets.open("app.properties").use { load(it) }
        }).also { config = it }
    }
}
