/*
 * Issues the launch screen's three backend requests and publishes each response on its own
 * LiveData, which the screen observes through read-only getters. Group probability and pay URL use
 * the same config endpoint and differ only in which LiveData receives the answer.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.OrderApi
import app.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.calnedex.common.api.base.BaseResponse
import com.calnedex.common.model.ConfigModel
import com.calnedex.common.model.ConfigModelReq
import com.calnedex.common.model.CreateUserReq
import com.calnedex.common.model.UserInfoModel
import network.ApiFactory
import utils.RequestBodies

/** The launch screen's backend calls: group probability, pay URLs and the user. */
class SplashViewModel : BaseViewModel() {
    /**
     * Private mutable holders; only the LiveData views below are exposed, so nothing outside can
     * post to them.
     */
    private val groupProbability = MutableLiveData<BaseResponse<ConfigModel>>()
    private val payUrl = MutableLiveData<BaseResponse<ConfigModel>>()
    private val userInfo = MutableLiveData<BaseResponse<UserInfoModel>>()

    fun groupProbabilityData(): LiveData<BaseResponse<ConfigModel>> = groupProbability
    fun payUrlData(): LiveData<BaseResponse<ConfigModel>> = payUrl
    fun userInfoData(): LiveData<BaseResponse<UserInfoModel>> = userInfo

    fun requestGroupProbability(req: ConfigModelReq) = requestConfig(req, groupProbability)

    fun requestPayUrl(req: ConfigModelReq) = requestConfig(req, payUrl)

    /**
     * The request object is serialized with GsonUtils into a JSON body, and launch gets the call
     * as a block together with the LiveData to fill.
     */
    private fun requestConfig(req: ConfigModelReq, result: MutableLiveData<BaseResponse<ConfigModel>>) {
        launch({
            ApiFactory.create(OrderApi::class.java).getConfigInfo(RequestBodies.fromJson(GsonUtils.toJson(req)))
        }, result, false)
    }

    fun createUser(req: CreateUserReq) {
        launch({
            // Uses the same JSON-body path as the config calls, with its answer going to userInfo.
            ApiFactory.create(OrderApi::class.java).createUserOrQuery(RequestBodies.fromJson(GsonUtils.toJson(req)))
        }, userInfo, false)
    }
}
