/*
 * Starts a background thread that posts a client-credentials form to the vision service's token
 * endpoint. It parses access_token from the JSON answer and saves the token together with the
 * fetch time. run() returns at once, so callers must wait for the token to appear.
 */
package utils

import hx.TokenStore
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import storage.AppConfig
import util.AppLogger
import kotlin.concurrent.thread

/**
 * The main screens' start-up work: fetches the vision service's access token and stores it as
 * "<time fetched>@<token>", the form OcrApi reads.
 */
object MainInit {
    fun run() {
        thread(name = "main-init") {
            try {
                val config = AppConfig.get()
                val body = FormBody.Builder()
                    .add("grant_type", "client_credentials")
                    .add("client_id", config.getProperty("baidu_api_key"))
                    .add("client_secret", config.getProperty("baidu_secret_key"))
                    .build()
                // vision_url must end with a slash, since the path is appended to it directly;
                // missing keys are sent as empty fields.
                val request = Request.Builder().url(config.getProperty("vision_url") + "oauth/2.0/token").post(body).build()
                val answer = OkHttpClient().newCall(request).execute().use { it.body?.string().orEmpty() }
                val token = JSONObject(answer).getString("access_token")
                TokenStore.instance().put("access_token", "${System.currentTimeMillis()}@$token")
            } catch (e: Exception) {
                // Any failure, including an empty body or an answer without access_token, is only
                // logged, and nothing is stored.
                AppLogger.logE("access token: ${e.message}")
            }
        }
    }
}
