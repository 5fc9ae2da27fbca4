/*
 * Declares the app's backend calls as Retrofit suspend functions. Each one posts a JSON body the
 * caller has already built and answers with a BaseResponse wrapped around the typed data.
 * PayRepository, for example, builds the body and gets this interface from ApiFactory.
 */
package api

import com.calnedex.common.api.base.BaseResponse
import com.calnedex.common.model.BoughtOrderModel
import com.calnedex.common.model.ConfigModel
import com.calnedex.common.model.PayOrderInfo
import com.calnedex.common.model.UserInfoModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The app's backend: config values, the user, orders and payment. Bodies are JSON. */
interface OrderApi {
    /**
     * These paths are relative, so Retrofit resolves them against the factory's base URL, and that
     * base URL must end with a slash.
     */
    @POST("api/config/value")
    suspend fun getConfigInfo(@Body body: RequestBody): BaseResponse<ConfigModel>

    @POST("api/user/createOrQuery")
    suspend fun createUserOrQuery(@Body body: RequestBody): BaseResponse<UserInfoModel>

    @POST("api/user/sign")
    suspend fun queryUserSign(@Body body: RequestBody): BaseResponse<String>

    @POST("api/pay/order")
    suspend fun queryPayOrder(@Body body: RequestBody): BaseResponse<PayOrderInfo>

    @POST("api/order/list")
    suspend fun getOrders(@Body body: RequestBody): BaseResponse<List<BoughtOrderModel>>

    @POST("api/order/failed")
    suspend fun sendOrderFailed(@Body body: RequestBody): BaseResponse<Any>

    @POST("api/user/cancelRight")
    suspend fun cancelRight(@Body body: RequestBody): BaseResponse<Boolean>
}
