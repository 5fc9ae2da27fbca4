/*
 * Builds a new Env on each call; only the exact lower-case text true marks a sandbox.
 */
package util

import storage.AppConfig

/** The payment environment the app runs against: the settings' pay_sandbox. */
class EnvHelper private constructor() {
    data class Env(val isSandbox: Boolean)

    fun getCurrentEnv() = Env(AppConfig.get().getProperty("pay_sandbox") == "true")

    companion object {
        val instance = EnvHelper()
    }
}
