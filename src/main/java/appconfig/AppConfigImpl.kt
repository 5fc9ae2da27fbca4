/*
 * Everyone can read these settings, but only the chained setters change them, and each setter
 * returns this.
 */
package appconfig

class AppConfigImpl : AppConfig {
    /**
     * Until a setter runs, the values are: debug off, logging off and build type "release".
     */
    override var isDebug: Boolean = false
        private set
    override var options: ConfigOptions = ConfigOptions(false)
        private set
    override var buildType: String = "release"
        private set

    fun setDebug(debug: Boolean) = apply { isDebug = debug }

    fun setOptions(options: ConfigOptions) = apply { this.options = options }

    fun setBuildType(buildType: String) = apply { this.buildType = buildType }
}
