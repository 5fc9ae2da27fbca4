/*
 * Serializes the parameter map to JSON, posts it through OrderApi's pay-order call, and lets
 * BaseRepository's call turn the answer into a Result.
 */
package app.pelvirio.viewmodel

import api.OrderApi
import com.blankj.utilcode.util.GsonUtils
import com.calnedex.common.api.base.BaseRepository
import com.calnedex.common.api.base.Result
import com.calnedex.common.model.PayOrderInfo
import network.ApiFactory
import utils.RequestBodies

class PayRepository : BaseRepository() {
    /** Creates a pay order of the user for sku through payChannel ("alipay" or WeChat). */
    suspend fun queryPayOrder(params: Map<String, Any?>): Result<PayOrderInfo> = call {
        ApiFactory.create(OrderApi::class.java).queryPayOrder(RequestBodies.fromJson(GsonUtils.toJson(params)))
    }
}
