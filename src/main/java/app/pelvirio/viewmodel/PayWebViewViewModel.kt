/*
 * Wraps the payment page's network calls. The user sign query and the order failure report each
 * turn their input into a JSON body with Gson and hand the OrderApi call to the base class launch,
 * along with the LiveData that receives the response. The prepaid order query works differently.
 * It builds its parameters from values cached in SpUtil, records the chosen channel in payChannel,
 * and runs PayRepository on viewModelScope. It then publishes a successful result to payOrderInfo
 * or shows a toast with the error message.
 */
package app.pelvirio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.OrderApi
import app.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.calnedex.common.api.base.BaseResponse
import com.calnedex.common.api.base.Result
import com.calnedex.common.model.PayOrderInfo
import com.calnedex.common.model.QueryUserSignReq
import com.calnedex.common.model.UserInfoModel
import kotlinx.coroutines.launch
import network.ApiFactory
import tracker.TrackerSource
import util.SpUtil
import app.misc.ToastUtil
import utils.RequestBodies

class PayWebViewViewModel: BaseViewModel() {
    var repository: PayRepository = PayRepository()
    var payOrderInfo = MutableLiveData<PayOrderInfo>()
    val failedInfoResult = MutableLiveData<BaseResponse<*>>()
    val userSignResult = MutableLiveData<BaseResponse<String>>()

    fun queryUserSign(queryUserSignReq: QueryUserSignReq) {
        launch(
            {
                val body = RequestBodies.fromJson(GsonUtils.toJson(queryUserSignReq))
                ApiFactory.create(OrderApi::class.java).queryUserSign(body)
            },
            userSignResult, false
        )
    }

    /**
     * 上报下单失败信息
     */
    fun sendOrderFailedInfo(content: String) {
        launch(
            {
                // The bare text goes under a single "content" key, so the request body is a JSON
                // object such as {"content":"..."}.
                val map = mapOf("content" to content)
                val body = RequestBodies.fromJson(GsonUtils.toJson(map))
                ApiFactory.create(OrderApi::class.java).sendOrderFailed(body)
            },
            failedInfoResult, false
        )
    }

    /**
     * Only queryPayOrderInfo writes this field, so it stays empty until the first order query.
     */
    var payChannel = ""
        private set

    /**
     * 查询支付订单信息(预支付订单信息)
     */
    fun queryPayOrderInfo(sku: Int, payChannel: String) {
        // The user id for the order comes from the user info object cached under "user_info".
        val cacheMap = SpUtil.getInstance().getObject("user_info", UserInfoModel::class.java)
        val params = hashMapOf<String, Any?>(
            "userId" to cacheMap.userId,
            "sku" to sku,
            "payChannel" to payChannel,
            "orderEntrance" to SpUtil.getInstance().getString("tracker_order_entrance", TrackerSource.NULL.orderEntrance)
        )
        // This is set before the request starts, so it holds the last requested channel whether or
        // not the query succeeds.
        this.payChannel = payChannel
        viewModelScope.launch {
            when (val apiResult = repository.queryPayOrder(params)) {
                is Result.Success -> {
                    payOrderInfo.value = apiResult.data!!
                }
                is Result.Error -> {
                    // On error, payOrderInfo keeps its previous value and only a toast with the
                    // exception message is shown.
                    ToastUtil.showToast(apiResult.exception.message)
                }
            }
        }
    }
}
