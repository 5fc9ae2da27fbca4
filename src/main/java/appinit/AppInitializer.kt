/*
 * Holds one instance, created when the companion loads, whose init passes the application to
 * SpUtil.init.
 */
package appinit

import android.app.Application
import util.SpUtil

/** Work that must run before anything else in the app: opens the key-value store. */
class AppInitializer private constructor() {
    companion object {
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance() = instance
    }

    fun init(application: Application) {
        SpUtil.init(application)
    }
}
