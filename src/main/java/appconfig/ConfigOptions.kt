/*
 * Carries the single option that turns logging on or off.
 */
package appconfig

data class ConfigOptions(val enableLog: Boolean)
