/*
 * Posts body on the calling thread and returns the response text, or an empty string when there is
 * no body. HTTP error statuses are returned as text; only I/O failures throw.
 */
package hx

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/** Blocking POSTs to the cloud vision service, with its access token on the URL. */
object HttpClient {
    private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()

    fun post(url: String, accessToken: String, contentType: String, body: String): String {
        val target = if (url.contains("access_token=")) url else url + (if (url.contains("?")) "&" else "?") + "access_token=" + accessToken
        val request = Request.Builder().url(target).post(body.toRequestBody(contentType.toMediaType())).build()
        client.newCall(request).execute().use { return it.body?.string().orEmpty() }
    }
}
