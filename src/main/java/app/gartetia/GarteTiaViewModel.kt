/*
 * Sends image recognition requests through OcrApi and publishes their outcomes as LiveData for the
 * UI to observe. Each request method launches a coroutine in viewModelScope, runs the OcrApi call
 * on the IO dispatcher, and sends the success callback to a result holder and the error callback
 * to errorMessage. Translation, handwriting removal and general text recognition all post to the
 * same resultText, so an observer sees whichever finished last. Food recognition posts to
 * foodResult.
 */
package app.gartetia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ocr.OcrApi
import com.calnedex.app_real.model.FoodResult
import com.calnedex.app_real.model.UniversalModel
import com.calnedex.app_real.model.WordsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GarteTiaViewModel : BaseViewModel() {

    /**
     * Shared by every request method, so one observer receives failures from all of them.
     */
    private val errorMessage: MutableLiveData<String> = MutableLiveData()
    private val resultText: MutableLiveData<String> = MutableLiveData()
    private val foodResult: MutableLiveData<FoodResult> = MutableLiveData()
    private val universalResult: MutableLiveData<UniversalModel> = MutableLiveData()
    private var isActive = true

    /**
     * 翻译图片中的文字
     */
    fun requestTranslateData(
        filePath: String, fromLetter: String, toLetter: String
    ) {
        // postValue is used because the callbacks may run off the main thread; several posts
        // before the main thread runs deliver only the latest value.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApi.translateImage(
                    filePath, fromLetter, toLetter,
                    success = { resultText.postValue(it) },
                    error = { errorMessage.postValue(it) }
                )
            }
        }
    }

    fun getFoodResult(): MutableLiveData<FoodResult> {
        return foodResult
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    /**
     * 食物识别
     */
    fun requestFoodData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApi.recognizeDish(
                    filePath, {
                        foodResult.postValue(it)
                    }, {
                        errorMessage.postValue(it)
                    }
                )
            }
        }
    }

    /**
     * 处理图片中的手写文字
     */
    fun requestHandwritingData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrApi.removeHandwriting(
                    filePath, {
                        resultText.postValue(it)
                    }, {
                        errorMessage.postValue(it)
                    }
                )
            }
        }
    }

    /**
     * Appends each entry's words followed by a newline, so the result ends with a newline: entries
     * "a" and "b" give "a\nb\n", and an empty list gives an empty string.
     */
    private fun joinWords(list: List<WordsResult>): String {
        val builder = StringBuffer()
        list.forEach {
            builder.append(it.words).append("\n")
        }
        return builder.toString()
    }

    /**
     * 通用文字识别
     */
    fun requestTextData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The success callback receives a list of word entries, which joinWords flattens
                // into one string before posting.
                OcrApi.recognizeText(filePath, {
                        resultText.postValue(joinWords(it))
                    }
                ) {
                    errorMessage.postValue(it)
                }
            }
        }
    }

    /**
     * Returns the mutable holder itself, so callers can also set values on it.
     */
    fun getResultText(): MutableLiveData<String> {
        return resultText
    }

}
