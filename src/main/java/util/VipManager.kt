/*
 * Reads both answers from SpUtil: the is_vip flag, false when unset, and whether user_info holds
 * any text at all.
 */
package util

/** The user's VIP state, as the launch and main screens store it. */
object VipManager {
    fun isVip(): Boolean = SpUtil.getInstance().getBoolean("is_vip")

    /** Whether a user is stored, so there is user info to refresh. */
    fun getUserInfo(): Boolean = SpUtil.getInstance().getString("user_info").isNotEmpty()
}
