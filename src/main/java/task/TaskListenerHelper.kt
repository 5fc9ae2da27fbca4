/*
 * Static hooks that the task SDK's init result is routed to; both hooks log, and a failure also
 * disables AppSdk.
 */
package task

import app.sdk.AppSdk
import com.jxzy.task.TaskListener
import util.AppLogger

/** What the app does when the task SDK has started, or failed to: a failed SDK turns tasks off. */
object TaskListenerHelper {
    @JvmStatic
    fun onInitSuccess(listener: TaskListener) {
        AppLogger.log("task sdk ready")
    }

    @JvmStatic
    fun onInitError(listener: TaskListener, errorMsg: String?) {
        // A null errorMsg is logged as the text null.
        AppLogger.logE("task sdk failed: $errorMsg")
        AppSdk.setEnabled(false)
    }
}
