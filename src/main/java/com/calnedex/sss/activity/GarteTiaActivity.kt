/*
 * Runs a loading screen that sends one or more photos, one at a time, to GarteTiaViewModel and
 * opens CommonResultActivity once the last result arrives. initView reads the intent extras and
 * the photo list, starts the animated loading image and a progress timer, and registers the result
 * observers. initData then prepares the first photo on a worker thread and submits it. Each photo
 * passes through rotatePhotoIfNeeded and convertPhoto before submitRequest chooses the request
 * kind from codeType. Each result is added to FileEncoder.resultPhotoFileArray, while
 * requestPhotoIndex and currentPhotoPath track which photo is in flight.
 */
package com.calnedex.sss.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.calnedex.app_real.model.ApiCommonModel
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.sss.R
import app.binding.LoadingBinding
import constants.ResultCode
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import util.FileEncoder
import util.GalleryImageSaver
import app.misc.ToastUtil
import coil.ComponentRegistry
import coil.ImageLoader
import app.gartetia.GarteTiaViewModel
import app.misc.ModelStore
import coil.request.ImageRequest

class GarteTiaActivity : BaseActivity() {
    private var isBackLens: Boolean = false
    /**
     * 0 submits the first photo unchanged, 3 also saves each prepared photo to the gallery, and
     * any other value only prepares it.
     */
    private var enterType: Int = 0
    private var requestPhotoIndex = 0
    /**
     * Assigned only in startCountDown, so cancelCountDown before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var apiCommonModel: ApiCommonModel
    private val binding by lazy {
        // The first access inflates the layout and sets it as the content view.
        LoadingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel by viewModels<GarteTiaViewModel>()
    private var codeType: Int = ResultCode.ONE_CODE.code
    private var morePhotoFileArray = arrayListOf<String>()
    /**
     * Written by worker threads in processAndProceed and read by submitRequest and by the
     * result-page launch.
     */
    private var currentPhotoPath = ""
    private fun startCountDown() {
        // 5000 ms at a 50 ms interval gives about 100 ticks, each adding 1, so the bar nears 100
        // when the timer ends. onFinish passes 0, which redraws the text without changing the
        // value.
        countDownTimer = object : CountDownTimer(5000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                updateProgressText(1)
            }

            override fun onFinish() {
                updateProgressText(0)
            }
        }
        countDownTimer.start()
    }

    /**
     * Returns the original path when neither back-lens loading nor compression is needed. The path
     * is returned after saveBitmap returns, so only a callback that has already run by then
     * changes the result. An empty string means failure.
     */
    private fun convertPhoto(imagePath: String): String {
        var tempPath = imagePath
        val compressed = FileEncoder.needCompress(imagePath)
        if (isBackLens || compressed) {
            val bitmap: Bitmap? = if (isBackLens) {
                val temp = GalleryImageSaver.loadBitmap(this@GarteTiaActivity, imagePath, true)
                if (compressed) {
                    temp?.run {
                        FileEncoder.compressBitmap(this)
                    }
                } else {
                    temp
                }
            } else {
                FileEncoder.compressImage(imagePath)
            }
            if (bitmap == null) {
                ToastUtil.showToast("生成出错")
                tempPath = ""
            } else {
                bitmap.run {
                    GalleryImageSaver.saveBitmap(
                        this,
                        onSuccess = {
                            tempPath = it
                        },
                        onFail = {
                            ToastUtil.showToast(it)
                            tempPath = ""
                        }
                    )
                }
            }
        }
        return tempPath
    }


    private fun addPhotoAndNext(photoPath: String, onFinish: () -> Unit) {
        // The index check needs this list to be in step with morePhotoFileArray. Example with 3
        // photos: results at index 0 and 1 move on to photos 1 and 2, and the result at index 2
        // equals size - 1 and finishes.
        FileEncoder.resultPhotoFileArray.add(photoPath)
        // A result for the last entry ends the batch. Otherwise the index advances and the next
        // photo is prepared off the main thread and submitted, one request at a time.
        if (requestPhotoIndex == morePhotoFileArray.size - 1) {
            onFinish()
        } else {
            val nextPhotoPath = morePhotoFileArray[++requestPhotoIndex]
            Thread {
                processAndProceed(nextPhotoPath) {
                    submitRequest()
                }
            }.start()
        }
    }

    private fun observeViewModel() {
        viewModel.getErrorMessage().observe(this) { errorMessage ->
            ToastUtil.showToast("生成失败")
            cancelCountDown()
            finish()
        }
        viewModel.getResultText().observe(this) {
            handlePhotoResult(it)
        }
        viewModel.getFoodResult().observe(this) {
            ModelStore.foodModel = GsonUtils.toJson(it)
            // The literal "1" is non-empty, so it passes the check in handlePhotoResult and is
            // added to the result list like a path.
            handlePhotoResult("1")
        }
    }

    private fun submitRequest() {
        // Each branch sends the photo in currentPhotoPath. Any other codeType sends nothing, so no
        // observer is triggered for that photo.
        when (codeType) {
            ResultCode.THREE_CODE.code -> {
                viewModel.requestTranslateData(
                    currentPhotoPath,
                    apiCommonModel.fromLetter ?: "",
                    apiCommonModel.toLetter ?: ""
                )
            }

            ResultCode.FOUR_CODE.code -> {
                viewModel.requestTextData(currentPhotoPath)
            }

            ResultCode.SEVEN_CODE.code -> {
                viewModel.requestFoodData(currentPhotoPath)
            }

            ResultCode.EIGHT_CODE.code -> {
                viewModel.requestHandwritingData(currentPhotoPath)
            }
        }
    }


    private fun cancelCountDown() {
        countDownTimer.cancel()
    }


    private var progress = 0
    private fun updateProgressText(number: Int) {
        // Values below 100 are added, and 100 or more sets the bar full. Example: progress 37 with
        // 1 gives 38, and with 100 gives 100.
        if (number < 100) {
            progress += number
        } else {
            progress = 100
        }
        binding.progress.progress = progress
        // prefix text from string resources, followed by the percentage
        val sp = SpannableString(resources.getString(R.string.generating_loading_text) + progress + "%")
        // The color covers the text from just after the first 片 up to the %. If 片 is absent,
        // indexOf gives -1, and the span then starts at 0.
        val start = sp.indexOf("片") + 1
        val end = sp.indexOf("%")
        val colorSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击事件
            }

            override fun updateDrawState(ds: TextPaint) {// 设置文字颜色
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_FF333F4E)
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }
        sp.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        // Turns off the tap highlight that LinkMovementMethod would draw over the clickable span.
        binding.message.highlightColor = 0
        binding.message.text = sp
    }


    private fun handlePhotoResult(photoPath: String) {
        // Stops the timer before forcing the bar to 100, so a late tick cannot change it. The
        // timer is not restarted for later photos.
        cancelCountDown()
        updateProgressText(100)
        if (photoPath.isNullOrEmpty()) {
            ToastUtil.showToast("生成失败")
            finish()
            return
        }
        addPhotoAndNext(photoPath) {
            // 跳到结果页
            CommonResultActivity.start(
                currentPhotoPath,
                photoPath
            )
            finish()
        }
    }

    override fun initData() {
        // Preparing a photo decodes and writes files, so it runs on a new thread. enterType 0
        // skips that work and submits the path as it came.
        Thread {
            if (enterType == 0) {
                submitRequest()
            } else {
                processAndProceed(currentPhotoPath) {
                    submitRequest()
                }
            }
        }.start()
    }

    private fun processAndProceed(imagePath: String, onReady: () -> Unit) {
        currentPhotoPath = rotatePhotoIfNeeded(imagePath)
        // An empty path means rotation, decoding or saving failed. The screen closes and onReady
        // is never called.
        if (currentPhotoPath.isNullOrEmpty()) {
            finish()
            return
        }
        if (enterType == 3) {
            GalleryImageSaver.saveToGallery(
                this,
                currentPhotoPath
            ) { _ -> }
        }
        onReady()
    }


    private fun rotatePhotoIfNeeded(imagePath: String): String {
        var rotatedPhotoPath = ""
        // A rotation degree above 0 means the stored pixels must be turned. For example, at 90 the
        // bitmap is rotated 90 degrees about (0, 0) and re-saved, and the saved copy then goes
        // through convertPhoto.
        val hadRotated = com.blankj.utilcode.util.ImageUtils.getRotateDegree(imagePath)
        if (hadRotated > 0) {
            val originBitmap = BitmapFactory.decodeFile(imagePath)
            val rotatedBitmap = com.blankj.utilcode.util.ImageUtils.rotate(originBitmap, hadRotated, 0f, 0f)
            GalleryImageSaver.saveBitmap(
                rotatedBitmap,
                onSuccess = { path ->
                    rotatedPhotoPath = convertPhoto(path)
                },
                onFail = { error ->
                    ToastUtil.showToast(error)
                }
            )
        } else {
            rotatedPhotoPath = convertPhoto(imagePath)
        }
        return rotatedPhotoPath
    }


    companion object {
        fun start(model: ApiCommonModel, enterType: Int, isBackLens: Boolean?) {
            val intent = Intent(Utils.getApp(), GarteTiaActivity::class.java)
            intent.run {
                putExtra("apiCommonModel", model)
                putExtra("enterType", enterType)
                // A null isBackLens is stored as false.
                putExtra("isBackLens", isBackLens ?: false)
            }
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initView() {
        // Read from the shared ModelStore, not from the intent.
        codeType = ModelStore.funEnterType
        apiCommonModel = intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        enterType = intent.getIntExtra("enterType", 0)
        // The photo list must be non-null (!! throws otherwise) and non-empty, because entry 0 is
        // read at once.
        morePhotoFileArray = apiCommonModel.morePhotoFileArray!!
        currentPhotoPath = morePhotoFileArray[requestPhotoIndex]
        binding.image.run {
            val loaderBuilder = ImageLoader.Builder(this.context)
            val registryBuilder = ComponentRegistry.Builder()
            registryBuilder.add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoderDecoder.Factory()
                } else {
                    GifDecoder.Factory()
                }
            )
            loaderBuilder.components(registryBuilder.build()).build()
                .enqueue(
                    ImageRequest.Builder(this.context)
                        .data(R.drawable.loading).target(this)
                        .build()
                )
        }
        // Cleared before any request is made, so results from an earlier run do not mix with this
        // one.
        FileEncoder.resultPhotoFileArray.clear()
        this.startCountDown()
        observeViewModel()
    }
}
