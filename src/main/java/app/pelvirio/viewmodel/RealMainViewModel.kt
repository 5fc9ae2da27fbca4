/*
 * Requests app configuration and creates or looks up the user account. Each method turns its
 * request object into a JSON body with Gson and passes the OrderApi call to the base class launch,
 * together with the LiveData that receives that call's response.
 */
package app.pelvirio.viewmodel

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

class RealMainViewModel: BaseViewModel() {
    val userInfoResult = MutableLiveData<BaseResponse<UserInfoModel>>()
    val configResult = MutableLiveData<BaseResponse<ConfigModel>>()

    /**
     * 获取配置信息
     */
    fun getConfigInfo(configModelReq: ConfigModelReq){
        launch(
            {
                val body = RequestBodies.fromJson(GsonUtils.toJson(configModelReq))
                ApiFactory.create(OrderApi::class.java).getConfigInfo(body)
            }, configResult, false
        )
    }

    /**
     * 新用户创建账号或老用户查询信息
     */
    fun createUserOrQuery(createUserReq: CreateUserReq) {
        // The same call serves both cases, so observers of userInfoResult get a UserInfoModel
        // response for a new account and for an existing one.
        launch(
            {
                val body = RequestBodies.fromJson(GsonUtils.toJson(createUserReq))
                ApiFactory.create(OrderApi::class.java).createUserOrQuery(body)
            }, userInfoResult, false
        )
    }
}
