/*
 * Holds the process-wide Application and optional LogSink; initialize must run before application
 * is read.
 */
package flowevent

import android.app.Application

object AppContext {
    lateinit var application: Application

    var logger: LogSink? = null
        private set

    fun initialize(application: Application, logger: LogSink? = null) {
        this.application = application
        this.logger = logger
    }
}
