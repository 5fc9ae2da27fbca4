/*
 * A read-only view of the debug flag, the options and the build type.
 */
package appconfig

/** The application's build settings, set once at start (CommonApplication.initAppConfig). */
interface AppConfig {
    val isDebug: Boolean
    val options: ConfigOptions
    val buildType: String
}
