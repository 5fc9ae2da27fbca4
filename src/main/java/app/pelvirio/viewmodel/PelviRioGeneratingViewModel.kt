/*
 * Runs image OCR requests through OcrApi and reports their outcomes via two LiveData streams: crop
 * enhancement, text recognition, ID card recognition and image translation. Each request method
 * launches in viewModelScope on the IO dispatcher, so the work is tied to this view model's
 * lifetime. Success callbacks post a string to resultText, and failures post to errorMessage.
 * postValue is used so that posting works from a background thread. ID card requests share the
 * called flag to choose which side is sent.
 */
package app.pelvirio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ocr.OcrApi
import com.calnedex.app_real.model.RequestIDCardScanModel
import com.calnedex.app_real.model.WordsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PelviRioGeneratingViewModel : BaseViewModel() {

    private val _errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Returns the same mutable object as _errorMessage, so observers can also set values on it.
     */
    val errorMessage: MutableLiveData<String>
        get() {
            return _errorMessage
        }

    private val _resultText: MutableLiveData<String> = MutableLiveData()
    val resultText: MutableLiveData<String>
        get() {
            return _resultText
        }

    // 身份证扫描拍的第几面
    private var called = true

    // 请求扫描图片数据
    fun requestScanData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApi.cropEnhance(filePath, success = { data ->
                    _resultText.postValue(data)
                }, error = { error ->
                    _errorMessage.postValue(error)
                })
            }
        }
    }

    // 请求图片文字数据
    fun requestTextData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    // The recognized word list is flattened into one string by joinWords before it
                    // is posted.
                    OcrApi.recognizeText(filePath, { result ->
                        _resultText.postValue(joinWords(result))
                    }, { error ->
                        _errorMessage.postValue(error)
                    })
                }
            }
        }
    }

    // 请求身份证识别数据
    fun requestIdentityData(filePath: String) {
        // The first call on this instance sends FRONT and clears called; every later call sends
        // BACK, and nothing resets the flag.
        val model = if (called) {
            called = false
            RequestIDCardScanModel(filePath, OcrApi.IdCardSide.FRONT)
        } else {
            RequestIDCardScanModel(filePath, OcrApi.IdCardSide.BACK)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApi.recognizeIdCard(model, { data ->
                    _resultText.postValue(data)
                }, { error ->
                    _errorMessage.postValue(error)
                })
            }
        }
    }

    // 请求图片翻译数据
    fun requestTranslateData(filePath: String, fromLetter: String, toLetter: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApi.translateImage(filePath, fromLetter, toLetter, success = { data ->
                    _resultText.postValue(data)
                }, error = { error ->
                    _errorMessage.postValue(error)
                })
            }
        }
    }

    /**
     * Each entry's words is followed by a newline, so results "A" and "B" give "A\nB\n".
     */
    private fun joinWords(result: List<WordsResult>): String {
        val stringBuffer = StringBuffer()
        result.forEach {
            stringBuffer.append(it.words)
            stringBuffer.append("\n")
        }
        return stringBuffer.toString()
    }
}
