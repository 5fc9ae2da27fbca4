/*
 * Sends every level to android.util.Log under one tag. The short names (e, i, d, error) and the
 * Logger object are aliases of the same calls, and a null message is printed as null.
 */
package util

import android.util.Log

/** The app's one logger, over android.util.Log. */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: String?) { Log.d(TAG, message.toString()) }

    @JvmStatic
    fun logE(message: String?) { Log.e(TAG, message.toString()) }

    @JvmStatic
    fun logInfo(message: String?) { Log.i(TAG, message.toString()) }

    /**
     * Events go under a separate tag, AppLogger-event, so they can be filtered apart from the
     * rest.
     */
    @JvmStatic
    fun logEvent(event: String?) { Log.i("$TAG-event", event.toString()) }

    @JvmStatic
    fun e(message: String?) { Log.e(TAG, message.toString()) }

    @JvmStatic
    fun i(message: String?) { Log.i(TAG, message.toString()) }

    @JvmStatic
    fun d(message: String?) { Log.d(TAG, message.toString()) }

    @JvmStatic
    fun error(message: String?) { Log.e(TAG, message.toString()) }

    /**
     * Exposed to Java as the static field AppLogger.logger.
     */
    @JvmField
    val logger = Logger

    object Logger {
        fun info(message: String?) = logInfo(message)
        fun error(message: String?) = logE(message)
    }
}
