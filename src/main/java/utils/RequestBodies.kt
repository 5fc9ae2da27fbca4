/*
 * Turns a JSON string into an OkHttp body typed as UTF-8 JSON.
 */
package utils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestBodies {
    /** A JSON request body of the backend calls. */
    fun fromJson(json: String): RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
}
