/*
 * Immutable event carrying one refresh flag, exposed to Java as a field.
 */
package app.refresh

data class RefreshMineEvent(
    @JvmField val refresh: Boolean
)
