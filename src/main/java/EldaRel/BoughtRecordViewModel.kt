/*
 * Fetches the signed-in user's bought orders: the stored user info supplies a userId, which is
 * sent as a JSON body to the order API, and the response lands in orders through
 * BaseViewModel.launch.
 */
package EldaRel

import androidx.lifecycle.MutableLiveData
import api.OrderApi
import app.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.calnedex.common.api.base.BaseResponse
import com.calnedex.common.model.BoughtOrderModel
import com.calnedex.common.model.UserInfoModel
import util.SpUtil
import utils.RequestBodies
import network.ApiFactory

class BoughtRecordViewModel : BaseViewModel() {

    val orders = MutableLiveData<BaseResponse<List<BoughtOrderModel>>>()

    /**
     * Runs without raising the loading flag; any failure goes to error instead of orders, with
     * isShow left true.
     */
    fun loadOrders() {
        launch({
            val userInfo = SpUtil.getInstance().get("user_info",
                UserInfoModel::class.java)

            val params = hashMapOf("userId" to userInfo.userId)
            val body = RequestBodies.fromJson(GsonUtils.toJson(params))

            ApiFactory.create(OrderApi::class.java).getOrders(body)
        }, orders, false)
    }
}
