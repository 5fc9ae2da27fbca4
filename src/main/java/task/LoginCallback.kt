/*
 * Receives either the signed-in Login or an error message.
 */
package task

import com.jxzy.task.api.models.Login

/** The answer to the task SDK's sign-in request. */
interface LoginCallback {
    fun onLoginSuccess(login: Login)
    fun onLoginError(message: String)
}
