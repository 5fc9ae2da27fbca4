/*
 * Receives leveled log messages, optionally with a throwable attached.
 */
package flowevent

import java.util.logging.Level

interface LogSink {
    fun log(level: Level, message: String)
    fun logThrowable(level: Level, message: String, throwable: Throwable)
}
