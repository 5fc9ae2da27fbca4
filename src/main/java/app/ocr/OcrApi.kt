/*
 * Wraps several image-recognition HTTP endpoints behind callback-style functions. Each public call
 * reads an image file, builds a request, sends it and parses the reply with Gson into a model,
 * then reports one value through success or a message through error. All but the ID-card call read
 * the stored access_token, split it on "@" and use the second piece, appending it to the URL,
 * passing it to HttpClient.post, or both; their base URL comes from the vision_url property. Image
 * bytes travel as a URL-encoded Base64 form field, inside a JSON map, or as a multipart file.
 * Exceptions raised inside any request function are caught and handed to error instead of being
 * thrown.
 */
package app.ocr

import app.ocrmodel.OcrRequest
import app.cloudauth.Credential
import android.util.Log
import app.cloudapi.ClientConfig
import app.cloudapi.HttpProfile
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnedex.app_real.model.AdvancedInfoModel
import com.calnedex.app_real.model.FoodModel
import com.calnedex.app_real.model.FoodResult
import com.calnedex.app_real.model.HandwritingModel
import com.calnedex.app_real.model.RequestIDCardScanModel
import com.calnedex.app_real.model.ScanResultModel
import com.calnedex.app_real.model.TextIdentifyModel
import com.calnedex.app_real.model.TranslateModel
import com.calnedex.app_real.model.WordsResult
import com.tencent.bugly.crashreport.CrashReport
import util.AppLogger
import util.Base64Codec
import hx.HttpClient
import hx.TokenStore
import app.cloudocr.OcrClient
import storage.AppConfig
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * OCR API 封装，端点：
 *   - 文档裁切增强      /rest/2.0/ocr/v1/doc_crop_enhance
 *   - 身份证（腾讯云）  ocr.tencentcloudapi.com
 *   - 手写文字去除      /rest/2.0/ocr/v1/remove_handwriting
 *   - 图片翻译          /file/2.0/mt/pictrans/v1
 *   - 通用文字识别      /rest/2.0/ocr/v1/general_basic
 *   - 菜品识别          /rest/2.0/image-classify/v2/dish
 */
object OcrApi {

    /**
     * A null from Base64Codec becomes "", so the request is still sent with an empty image instead
     * of failing here.
     */
    fun encodeImage(filePath: String): String = Base64Codec.encode(filePath) ?: ""

    fun removeHandwriting(filePath: String, success: (String) -> Unit, error: (String) -> Unit) {
        try {
            // The stored value must contain "@": for "x@y" the split gives ["x", "y"] and "y" is
            // used. With no "@" the split has one element, so tokens[1] throws and the catch
            // reports it through error.
            val accessToken = TokenStore.instance().get("access_token")
            val tokens = accessToken.split("@")

            // The vision_url value is joined by plain concatenation, so it must end with "/" for
            // the path to attach correctly.
            val url = AppConfig.get().getProperty("vision_url") + "rest/2.0/ocr/v1/remove_handwriting?access_token=" +
                    tokens[1]

            // The Base64 text is URL-encoded because it is sent as a form field value, where "+",
            // "/" and "=" would otherwise be misread.
            val bodyEnc = URLEncoder.encode(encodeImage(filePath), "UTF-8")
            val body = "image=$bodyEnc"

            val response = HttpClient.post(
                url,
                tokens[1],
                "application/json",
                body
            )

            // No status check comes before parsing, so only an exception during the post or the
            // parse routes to error.
            val model = GsonUtils.fromJson<HandwritingModel>(response, HandwritingType().type)
            success.invoke(model.image_processed)
        } catch (e: Exception) {
            error.invoke(e.message ?: "")
        }
    }

    fun translateImage(
        filePath: String,
        from: String,
        to: String,
        version: Int? = 3,
        success: (String) -> Unit,
        error: (String) -> Unit
    ) {
        try {
            val token = TokenStore.instance().get("access_token")
            val tokens = token.split("@")

            val url = AppConfig.get().getProperty("vision_url") + "file/2.0/mt/pictrans/v1?access_token=" +
                    tokens[1]

            // version!! throws when a caller passes null explicitly, and the catch turns that into
            // an error callback; the default 3 is sent as "3".
            val params = hashMapOf(
                "from" to from,
                "to" to to,
                "v" to version!!.toString()
            )

            // Unlike the other calls, the image goes as a multipart file rather than Base64, with
            // these three params as plain form parts beside it.
            val response = uploadMultipart(url, params, File(filePath))
            val model = GsonUtils.fromJson<TranslateModel>(response, TranslateType().type)
            success.invoke(model.data.sumDst)
        } catch (e: Exception) {
            error.invoke(e.message ?: "")
        }
    }

    /**
     * Builds a new OkHttpClient per call and sends the params plus the file under the field name
     * image. execute() is synchronous, so this blocks until the server answers and must not run on
     * Android's main thread. The HTTP status is not checked: any body is returned as-is, a missing
     * body yields "", and network failures throw to the caller.
     */
    fun uploadMultipart(
        url: String,
        params: Map<String, String>?,
        file: File
    ): String {
        val client = OkHttpClient()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // A null params map adds no text parts; only the image part is sent.
        params?.forEach { entry ->
            builder.addFormDataPart(entry.key, entry.value)
        }

        builder.addFormDataPart(
            "image",
            file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )

        val body = builder.build()
        val request = Request.Builder().url(url).post(body).build()
        val response = client.newCall(request).execute()
        return response.body?.string().orEmpty()
    }

    fun recognizeText(
        filePath: String,
        success: (List<WordsResult>) -> Unit,
        error: (String) -> Unit
    ) {
        try {
            val bodyEnc = URLEncoder.encode(encodeImage(filePath), "UTF-8")
            // language_type is fixed to CHN_ENG, and here the token goes only as an argument to
            // HttpClient.post, not in the URL.
            val body = "image=$bodyEnc&language_type=CHN_ENG"

            val accessToken = TokenStore.instance().get("access_token")
            val tokens = accessToken.split("@")

            val response = HttpClient.post(
                AppConfig.get().getProperty("vision_url") + "rest/2.0/ocr/v1/general_basic",
                tokens[1],
                "application/json",
                body
            )

            // The raw reply is logged before parsing, so it is recorded even when parsing then
            // fails.
            AppLogger.log(response)

            val model = GsonUtils.fromJson<TextIdentifyModel>(response, TextIdentifyType().type)
            success.invoke(model.words_result)
        } catch (e: Exception) {
            error.invoke(e.message ?: "")
        }
    }

    fun recognizeDish(
        filePath: String,
        success: (FoodResult) -> Unit,
        error: (String) -> Unit
    ) {
        try {
            val tokenString = TokenStore.instance().get("access_token")
            val token = tokenString.split("@")

            val url = AppConfig.get().getProperty("vision_url") + "rest/2.0/image-classify/v2/dish?access_token=" +
                    token[1]

            val bodyEnc = URLEncoder.encode(encodeImage(filePath), "UTF-8")
            val body = "image=$bodyEnc"

            val response = HttpClient.post(
                url,
                token[1],
                "application/json",
                body
            )

            val model = GsonUtils.fromJson<FoodModel>(response, FoodResultType().type)
            // A result_num of 0 goes to error with the fixed escaped message; otherwise only the
            // first entry of result is passed on. A nonzero count with an empty result list
            // throws, and the catch reports it through error.
            if (model.result_num == 0) {
                error.invoke("\u8bc6\u522b\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u62cd\u7167")
            } else {
                success.invoke(model.result[0])
            }
        } catch (e: Exception) {
            error.invoke(e.message ?: "")
        }
    }

    fun cropEnhance(
        filePath: String,
        scanType: Int? = 3,
        enhanceType: Int? = 2,
        success: (String) -> Unit,
        error: (String) -> Unit
    ) {
        try {
            val imageB64 = encodeImage(filePath)
            // The image and both options go as one JSON object; with the defaults the map holds
            // scan_type 3 and enhance_type 2.
            val bodyMap = hashMapOf<String, Any?>(
                "image"        to imageB64,
                "scan_type"    to scanType,
                "enhance_type" to enhanceType
            )
            val body = GsonUtils.toJson(bodyMap)

            val tokenString = TokenStore.instance().get("access_token")
            val token = tokenString.split("@")

            val response = HttpClient.post(
                AppConfig.get().getProperty("vision_url") + "rest/2.0/ocr/v1/doc_crop_enhance",
                token[1],
                "application/json",
                body
            )

            AppLogger.log(response)
            val model = GsonUtils.fromJson<ScanResultModel>(response, ScanResultType().type)
            success.invoke(model.image_processed)
        } catch (e: Exception) {
            error.invoke(e.message.orEmpty())
        }
    }

    /**
     * 腾讯云 OCR — 身份证识别。
     */
    fun recognizeIdCard(
        request: RequestIDCardScanModel,
        success: (String) -> Unit,
        error: (String) -> Unit
    ) {
        try {
            // Credentials come from the tencent_secret_id and tencent_secret_key properties; this
            // path uses no access_token.
            val cred = Credential(AppConfig.get().getProperty("tencent_secret_id"), AppConfig.get().getProperty("tencent_secret_key"))
            val httpProfile = HttpProfile().apply {
                setProxy("ocr.tencentcloudapi.com")
            }
            val clientProfile = ClientConfig().apply {
                this.httpProfile = httpProfile
            }

            // The region is fixed in code, so every ID-card request targets ap-shanghai.
            val ocrClient = OcrClient(cred, "ap-shanghai", clientProfile)

            val req = OcrRequest().apply {
                // The image is sent as a data URI with a png prefix whatever the file's actual
                // format.
                image = "data:image/png;base64," + Base64Codec.encode(request.filePath)
                // imageType is set only for a non-empty side name; otherwise the request keeps its
                // own default.
                if (request.side.name.isNotEmpty()) {
                    imageType = request.side.name
                }
                // request.config is serialized to a JSON string and sent as a string field.
                config = Gson().toJson(request.config)
            }

            val resp = ocrClient.send(req)
            val idCard = Gson().fromJson(resp.responseBody(), AdvancedInfoModel::class.java).idCard
            // A null idCard goes to error with the same message as a dish with no match.
            idCard?.let { success.invoke(it) } ?: error.invoke("\u8bc6\u522b\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u62cd\u7167")
        } catch (e: Exception) {
            (e.message ?: "").let {
                // Unlike the other calls, a failure here is also logged under the tag
                // FuncApiRequest and reported to the crash reporter; both run after error, so an
                // exception thrown by the callback skips them.
                error.invoke(it)
                Log.e("FuncApiRequest", e.toString())
                CrashReport.postCatchedException(e)
            }
        }
    }

    /**
     * The constructor argument is a plain parameter, not a property, so callers read the side
     * through name.
     */
    enum class IdCardSide(value: String) {
        FRONT("FRONT"),
        BACK("BACK")
    }

    /**
     * Gson type tokens, one per reply model, that give GsonUtils.fromJson its target type in the
     * parse steps above.
     */
    class FoodResultType : TypeToken<FoodModel>()
    class TextIdentifyType : TypeToken<TextIdentifyModel>()
    class HandwritingType : TypeToken<HandwritingModel>()
    class TranslateType : TypeToken<TranslateModel>()
    class ScanResultType : TypeToken<ScanResultModel>()

    @JvmField
    val errorMessages: Map<Int, String> = mapOf(
        -9100 to "\u8eab\u4efd\u8bc1\u6709\u6548\u65e5\u671f\u4e0d\u5408\u6cd5",
        -9101 to "\u8eab\u4efd\u8bc1\u8fb9\u6846\u4e0d\u5b8c\u6574",
        -9102 to "\u8eab\u4efd\u8bc1\u590d\u5370\u4ef6",
        -9103 to "\u8eab\u4efd\u8bc1\u7ffb\u62cd",
        -9105 to "\u8eab\u4efd\u8bc1\u6846\u5185\u906e\u6321",
        -9104 to "\u4e34\u65f6\u8eab\u4efd\u8bc1",
        -9106 to "\u8eab\u4efd\u8bc1 PS",
        -9107 to "\u8eab\u4efd\u8bc1\u53cd\u5149 PS"
    )
}
