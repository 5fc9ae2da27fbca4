/*
 * Supplies a primary and a fallback app id for each app type, both as plain strings.
 */
package provider

/** The app ids the task SDK signs in with, by app type. */
interface ChannelProvider {
    fun getAppId(appType: Int): String
    fun getFallbackAppId(appType: Int): String
}
