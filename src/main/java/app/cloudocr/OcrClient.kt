/*
 * Sends one ID card picture to a cloud OCR endpoint and returns the parsed answer. send builds the
 * JSON payload and takes the time in seconds. It passes host, payload and time to authorization,
 * which derives a key through chained HMAC-SHA256 and builds the Authorization header. The same
 * timestamp also goes into X-TC-Timestamp, so the two headers always agree. Response then either
 * returns AdvancedInfo or throws the service's error.
 */
package app.cloudocr

import app.cloudapi.ClientConfig
import app.cloudauth.Credential
import app.ocrmodel.OcrRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import storage.AppConfig
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The cloud ID card OCR (action IDCardOCR), signed with TC3-HMAC-SHA256. The address is the
 * settings' tencent_ocr_url, else the profile's protocol and host.
 */
class OcrClient(private val credential: Credential, private val region: String, private val config: ClientConfig) {

    class Response(private val body: JsonObject) {
        /** The AdvancedInfo of the answer (a JSON text), or throws with the service's error. */
        fun responseBody(): String {
            val response = body.getAsJsonObject("Response")
            // An Error object wins over any data. Its Message becomes the exception text, or null
            // if the Message is absent.
            response.getAsJsonObject("Error")?.let { throw IllegalStateException(it.get("Message")?.asString) }
            // A missing AdvancedInfo gives an empty JSON object instead of null.
            return response.get("AdvancedInfo")?.asString ?: "{}"
        }
    }

    fun send(request: OcrRequest): Response {
        val profile = config.httpProfile
        // The signed host is the proxy if one is set, else "ocr." plus the endpoint. For example,
        // the endpoint example.com gives ocr.example.com.
        val host = profile.proxy ?: ("ocr." + profile.endpoint)
        val url = AppConfig.get().getProperty("tencent_ocr_url").ifEmpty { profile.protocol + host }
        val payload = Gson().toJson(mapOf("ImageBase64" to request.image, "CardSide" to request.imageType, "Config" to request.config))
        val timestamp = System.currentTimeMillis() / 1000
        // A new client is built on every call, so the read timeout always follows the profile's
        // current timeout in seconds.
        val http = OkHttpClient.Builder().readTimeout(profile.timeout.toLong(), TimeUnit.SECONDS).build()
        val call = Request.Builder().url(url)
            .header("Authorization", authorization(host, payload, timestamp))
            .header("X-TC-Action", "IDCardOCR")
            .header("X-TC-Version", "2018-11-19")
            .header("X-TC-Region", region)
            .header("X-TC-Timestamp", timestamp.toString())
            .post(payload.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        http.newCall(call).execute().use { response ->
            return Response(JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject)
        }
    }

    private fun authorization(host: String, payload: String, timestamp: Long): String {
        // The date is taken in UTC from the same timestamp, so the scope and the timestamp header
        // describe the same moment.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(timestamp * 1000))
        // Only content-type and host are signed, so this content-type line must match the body's
        // media type exactly.
        val canonical = "POST\n/\n\ncontent-type:application/json; charset=utf-8\nhost:$host\n\ncontent-type;host\n${sha256(payload)}"
        val scope = "$date/ocr/tc3_request"
        val toSign = "TC3-HMAC-SHA256\n$timestamp\n$scope\n${sha256(canonical)}"
        val key = hmac(hmac(hmac(("TC3" + credential.secretKey).toByteArray(), date), "ocr"), "tc3_request")
        val signature = hmac(key, toSign).joinToString("") { "%02x".format(it) }
        return "TC3-HMAC-SHA256 Credential=${credential.secretId}/$scope, SignedHeaders=content-type;host, Signature=$signature"
    }

    /**
     * Writes lowercase hex, two digits per byte. %02x adds 256 to a negative byte, so -1 becomes
     * ff.
     */
    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun hmac(key: ByteArray, text: String): ByteArray =
        Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(text.toByteArray()) }
}
