/*
 * Wraps one SharedPreferences file, app_kv, behind a lazily created singleton. The typed getters
 * and setters go straight through; put() dispatches on the value's runtime type, and objects
 * round-trip through Gson as JSON strings. Writes use apply(), so memory is updated at once and
 * the disk later.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import com.calnedex.common.CommonApplication
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's one key-value store. MMKV cannot load its native library on the JVM, so this keeps the
 * same keys in SharedPreferences; objects are stored as JSON.
 */
class SpUtil private constructor(private val prefs: SharedPreferences) {

    companion object {
        @Volatile
        private var store: SpUtil? = null

        /** Opens the store for this application; the app's start calls it before anything reads. */
        @JvmStatic
        fun init(context: Context) {
            // Replaces any instance that getInstance() already made; both use the same file, so
            // stored values are shared.
            store = SpUtil(context.getSharedPreferences("app_kv", Context.MODE_PRIVATE))
        }

        /**
         * Falls back to CommonApplication.context when init() has not run yet.
         */
        @JvmStatic
        fun getInstance(): SpUtil = store ?: SpUtil(CommonApplication.context.getSharedPreferences("app_kv", Context.MODE_PRIVATE)).also { store = it }
    }

    private val gson = Gson()

    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    @JvmOverloads
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /** Stores a Boolean, String or Int as itself and anything else as JSON. */
    fun put(key: String, value: Any?) {
        // Other types, such as Long or Double, go out as JSON. put(k, 5L) stores the string 5,
        // which getInt(k) then cannot read, because SharedPreferences throws ClassCastException on
        // a type mismatch.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            // null removes the key instead of storing anything.
            null -> prefs.edit().remove(key).apply()
            else -> putObject(key, value)
        }
    }

    fun putObject(key: String, value: Any?) = putString(key, gson.toJson(value))

    /** The stored JSON read back as clazz, or null when nothing is stored. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(key: String, clazz: Class<T>): T {
        val json = prefs.getString(key, null)
        // A missing or empty value gives null cast to T, and malformed JSON makes Gson throw.
        return (if (json.isNullOrEmpty()) null else gson.fromJson(json, clazz)) as T
    }

    fun <T> get(key: String, clazz: Class<T>): T = getObject(key, clazz)

    /** True on the day of the first launch: the first call stores that day. */
    fun isFirstDay(): Boolean {
        // Uses the device's default time zone, so the day turns at local midnight.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val first = getString("first_launch_day")
        if (first.isEmpty()) {
            putString("first_launch_day", today)
            return true
        }
        // From the next day on, this always returns false.
        return first == today
    }

    /** The genuine (paid-install) build uses the alternate ad and SDK ids. */
    fun useAlternateIds(): Boolean = getBoolean("isGenuine")
}
