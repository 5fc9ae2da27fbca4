package EldaRel

import androidx.lifecycle.MutableLiveData
import api.OrderApi
import app.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.calnedex.common.api.base.BaseResponse
import com.calnedex.common.model.BoughtOrderModel
import com.calnedex.common.model.UserInfoModel
import hx.CacheManager
import hx.JsonRequestBody
import network.ApiClient

class BoughtRecordViewModel : BaseViewModel() {

    val orders = MutableLiveData<BaseResponse<List<BoughtOrderModel>>>()

    fun loadOrders() {
        // No loading flag is raised; errors are still posted with isShow true.
        launch({
            val userInfo = CacheManager.instance.get("user_info",
                UserInfoModel::class.java)

            // With userId 42 this sends the body {"userId":42}.
            val params = hashMapOf("userId" to userInfo.userId)
            val body = JsonRequestBody.requestBody(GsonUtils.toJson(params))

            ApiClient.create(OrderApi::class.java).getOrders(body)
        }, orders, false)
    }
}
