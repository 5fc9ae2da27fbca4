/*
 * Turns a request model into JSON with GsonUtils, wraps it as a request body and hands it to a
 * Retrofit interface built by ApiFactory. The returned Call has not started yet, so the caller
 * must execute or enqueue it.
 */
package api

import com.blankj.utilcode.util.GsonUtils
import com.jszy.camera.task.api.model.QueryConfigReq
import com.jszy.camera.task.api.model.QueryConfigRes
import com.jszy.camera.task.api.model.QueryUserSignReq
import network.ApiFactory
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import utils.RequestBodies

/** The task SDK's calls to the backend, run on the caller's thread. */
object ApiService {
    interface Api {
        @POST("api/task/config")
        fun queryConfig(@Body body: RequestBody): Call<QueryConfigRes>

        @POST("api/task/userSign")
        fun queryUserSign(@Body body: RequestBody): Call<String>
    }

    /**
     * This is a getter, not a stored value, so ApiFactory.create runs again on every request.
     */
    private val api get() = ApiFactory.create(Api::class.java)

    fun queryConfig(req: QueryConfigReq): Call<QueryConfigRes> = api.queryConfig(RequestBodies.fromJson(GsonUtils.toJson(req)))

    fun queryUserSign(req: QueryUserSignReq): Call<String> = api.queryUserSign(RequestBodies.fromJson(GsonUtils.toJson(req)))
}
