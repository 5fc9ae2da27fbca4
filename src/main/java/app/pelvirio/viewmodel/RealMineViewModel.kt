/*
 * Sends a cancelRight request built from a BindUserWechatReq and delivers the Boolean response
 * through cancelRightResult.
 */
package app.pelvirio.viewmodel

import androidx.lifecycle.MutableLiveData
import api.OrderApi
import app.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.jxzy.task.api.models.BindUserWechatReq
import com.calnedex.common.api.base.BaseResponse
import network.ApiFactory
import utils.RequestBodies

class RealMineViewModel : BaseViewModel() {
    val cancelRightResult = MutableLiveData<BaseResponse<Boolean>>()
    fun cancelRight(cancelRightReq: BindUserWechatReq){
        launch(
            {
                // The request object is sent as JSON, so its field names become the body's keys.
                val body = RequestBodies.fromJson(GsonUtils.toJson(cancelRightReq))
                ApiFactory.create(OrderApi::class.java).cancelRight(body)
            },
            cancelRightResult, false
        )
    }
}
