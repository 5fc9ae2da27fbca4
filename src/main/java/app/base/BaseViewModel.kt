/*
 * Base ViewModel that runs suspend work in viewModelScope and routes the outcome to LiveData: a
 * result to the caller's liveData, a failure to error, and loading switched on and off around it.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnedex.common.api.error.ErrorResult
import com.calnedex.common.api.error.ErrorUtil
import util.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel :ViewModel(){
    var loading  = MutableLiveData<Boolean>()
    var error = MutableLiveData<ErrorResult>()
    fun showLoading(){
        loading.value  =true
    }


    fun hideLoading() {
        loading.value =false
    }
    private fun postError(result: ErrorResult) {
        error.value =  result
    }

    /**
     * The result is set directly because viewModelScope runs on the main dispatcher; hideLoading
     * runs in finally, so loading turns false even when withLoading was false. withError only sets
     * isShow on the posted ErrorResult.
     */
    fun <T> launch(block: suspend CoroutineScope.() -> T, liveData: MutableLiveData<T>, withLoading: Boolean = false, withError: Boolean = true) {
        if (withLoading) {
            showLoading()
        }
        viewModelScope.launch {
            try {
                val result = block()
                liveData.value = result
            } catch (e: Throwable) {
                AppLogger.log("请求异常>>"+e.message)
                val result = ErrorUtil.getError(e)
                result.isShow =withError
                postError(result)
            }finally {
                hideLoading()
            }
        }
    }

}
