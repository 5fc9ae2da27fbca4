/*
 * One shared instance reads and writes tokens by key through SpUtil, which holds the stored
 * values.
 */
package hx

import util.SpUtil

/** Tokens of the cloud services, kept in the app's key-value store. */
class TokenStore private constructor() {
    fun get(key: String): String = SpUtil.getInstance().getString(key)

    fun put(key: String, value: String) = SpUtil.getInstance().putString(key, value)

    companion object {
        private val store = TokenStore()

        fun instance() = store
    }
}
