/*
 * Runs a screen that waits while one or more photos are turned into results. initView reads the
 * launch extras, starts a five-second progress animation and observes the view model. initData
 * then asks for a reward ad on a worker thread, and unless enterType is 0 it first prepares the
 * first photo. Opening or closing that ad calls dispatchRequest, which picks a view-model request
 * by pageType. Each result that arrives through resultText is appended to
 * FileEncoder.resultPhotoFileArray, and later photos are prepared and requested without another ad
 * until the last one opens a result screen.
 */
package com.calnedex.app_real.activity

import app.ad.AdCallbackHandler
import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.calnedex.app_real.R
import com.calnedex.app_real.model.ApiCommonModel
import com.calnedex.common.ui.base.BaseActivity
import app.misc.ModelStore
import constants.ResultCode
import databinding.LayoutRealGeneratePictureWaitingBinding
import ads.interstitial.RewardAdManager
import util.FileEncoder
import util.GalleryImageSaver
import app.misc.ToastUtil
import util.SpUtil
import app.pelvirio.viewmodel.PelviRioGeneratingViewModel
import java.util.ArrayList

class PelviRioGeneratingActivity : BaseActivity() {

    /**
     * Overwritten in initView from ModelStore.funEnterType, not from the intent; it selects both
     * the analytics label and which request dispatchRequest makes.
     */
    private var pageType = ResultCode.ONE_CODE.code
    private val viewModel by viewModels<PelviRioGeneratingViewModel>()

    /**
     * 相机图片数组
     */
    private var morePhotoFileArray: ArrayList<String> = arrayListOf()

    // 当前图片
    private var currentPhotoPath: String = ""
    /**
     * When true, prepareImage always reloads the photo through loadBitmap and saves it again, even
     * if no compression is needed.
     */
    private var isBackLens = false

    //来源类型
    private var enterType = 0

    // 激励视频广告
    private var adHelper: RewardAdManager? = null

    private lateinit var countDownTimer: CountDownTimer
    private var apiCommonModel: ApiCommonModel? = null
    /**
     * Index into morePhotoFileArray of the photo being processed; initView reads index 0, and
     * continueToNextPhoto advances it after each result.
     */
    var requestPhotoIndex = 0
    /**
     * Running percentage shown by the progress bar; updateProgress adds to it in steps or pins it
     * to 100.
     */
    private var progress = 0

    companion object LAUNCHER {
        /**
         * Starts from the application context; a null isBackLens is stored as false, and the model
         * must carry a non-null photo list because initView dereferences it.
         */
        fun start(apiCommonModel: ApiCommonModel, enterType: Int, isBackLens: Boolean?) {
            val intent = Intent(Utils.getApp(), PelviRioGeneratingActivity::class.java).apply {
                putExtra("apiCommonModel", apiCommonModel)
                putExtra("enterType", enterType)
                putExtra("isBackLens", isBackLens ?: false)
            }
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * The first access inflates the layout and installs it as the content view, so the first read
     * of binding in initView sets up the screen.
     */
    private val binding by lazy {
        LayoutRealGeneratePictureWaitingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initData() {

        // Preparation decodes and may rewrite image files, so it runs on a new thread; for
        // enterType 0 the first photo is requested with the path from initView, without rotation
        // or compression.
        Thread {
            if (enterType == 0) {
                showRewardAd("YOUR_REWARD_AD_ID", "假页面通用激励视频")
            } else {
                loadImageThen(currentPhotoPath) {
                    showRewardAd("YOUR_REWARD_AD_ID", "假页面通用激励视频")
                }
            }
        }.start()
    }

    /**
     * 页面数据获取及初始化
     */
    override fun initView() {
        pageType = ModelStore.funEnterType
        apiCommonModel = intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        enterType = intent.getIntExtra("enterType", 0)
        // Both !! throw if the model or its photo list is missing; an empty list throws on the
        // next line.
        morePhotoFileArray = apiCommonModel!!.morePhotoFileArray!!
        currentPhotoPath = morePhotoFileArray[requestPhotoIndex]

        //加载加载动画gif图
        val loadingView = binding.ivLoading
        val imageLoader = ImageLoader.Builder(loadingView.context)
            .components {
                // Coil's ImageDecoderDecoder needs API 28, so older devices use GifDecoder to
                // animate the loading GIF.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        loadingView.load(com.calnedex.common.R.drawable.real_generate_picture_loading, imageLoader)
        //清理上个界面使用过的图片缓存
        FileEncoder.resultPhotoFileArray.clear()
        //激励视频广告初始化
        initAd()

        //启动进度条 5秒  每50毫秒增长1%
        startCountDown()

        //网络请求监听
        observeViewModel()


    }

    /**
     * Cancelling the timer here stops further ticks from updating views after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
        adHelper?.destroy()
    }

    override fun onResume() {
        super.onResume()
        trackPageView(pageType)
    }

    /**
     * 进度百分比设置
     */
    private fun updateProgress(count: Int) {
        // A count below 100 is added as a step (1 per timer tick, 0 at timer finish), while 100 or
        // more jumps straight to 100. Example: after 30 ticks progress is 30, and then
        // onGenerateFinished calls updateProgress(100) and the bar shows 100.
        progress = if (count < 100) {
            progress + count
        } else {
            100
        }
        binding.progressBar.progress = progress
        val progressText = SpannableString(resources.getString(R.string.generating_loading_text) + progress + "%").also {
            // The coloured span runs from just after the first 片 up to the % sign, covering the
            // number; if 片 is absent, indexOf gives -1 and the span starts at 0.
            val start = it.indexOf("片") + 1
            val end = it.indexOf("%")
            it.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {}
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = resources.getColor(com.calnedex.common.R.color.color_FF1DC67F) // 修改字体颜色
                        ds.isUnderlineText = false // 禁用下划线
                    }
                },
                start, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) // 设置不同的字符范围和颜色
        }
        // 设置可点击的文本
        binding.tvProgress.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProgress.highlightColor = 0 // 取消高亮背景色
        binding.tvProgress.text = progressText
    }

    /**
     * 埋点
     */
    fun trackPageView(pageType: Int) {
        // Only the four ResultCode values are tracked and any other pageType records nothing;
        // since onResume calls this, every return to the screen logs again.
        if (pageType == ResultCode.ONE_CODE.code) {
            AnalyticsTracker.trackPageShow("文档扫描生成页")
        } else if (pageType == ResultCode.TWO_CODE.code) {
            AnalyticsTracker.trackPageShow("证件扫描生成页")
        } else if (pageType == ResultCode.THREE_CODE.code) {
            AnalyticsTracker.trackPageShow("拍照翻译生成页")
        } else if (pageType == ResultCode.FOUR_CODE.code) {
            AnalyticsTracker.trackPageShow("提取文字生成页")
        }
    }

    /**
     * 激励视频广告初始化
     */
    private fun initAd() {
        // These ad callbacks are what start the request for the first photo; later photos are
        // requested from continueToNextPhoto instead.
        adHelper = RewardAdManager(this, true, object : AdCallbackHandler {
            override fun onAdOpen() {
                dispatchRequest()
            }

            override fun onAdClose() {
                dispatchRequest()
            }

            override fun onAdAgree() {

            }
        })
    }

    /**
     * 就是显示广告
     */
    private fun showRewardAd(adPlacement: String, vendorPlacement: String) {
        val userId = SpUtil.getInstance().getString("oaIdOrImei")
        adHelper?.requestAd(userId, adPlacement, vendorPlacement, 1)
    }

    /**
     * 文件、摄像头图片处理
     */
    fun loadImageThen(currentPhotoPath: String, requestApi: () -> Unit) {
        // The prepared path is stored in the field so dispatchRequest sends the processed file. An
        // empty result means preparation failed, and the screen closes without a request.
        this.currentPhotoPath = rotateImageIfNeeded(currentPhotoPath)
        if (this.currentPhotoPath.isNullOrEmpty()) {
            finish()
        } else {
            // Only enterType 3 also copies the prepared image to the gallery before the request.
            if (enterType == 3) {
                GalleryImageSaver.saveToGallery(this, this.currentPhotoPath) {}
            }
            requestApi()
        }
    }

    /**
     * 拍照角度旋转
     */
    fun rotateImageIfNeeded(currentPhotoPath: String): String {
        // Starts empty, so the method returns empty unless a saveBitmap success callback has
        // assigned it by the time saveBitmap returns; a failed save shows a toast and leaves it
        // empty.
        var preparedPath = ""
        val bitmapSpinAngle = ImageUtils.getRotateDegree(currentPhotoPath)
        // Only a positive rotation from ImageUtils.getRotateDegree triggers a decode, rotate and
        // re-save. The re-saved file then goes through prepareImage like an unrotated one.
        if (bitmapSpinAngle > 0) {
            val rotateBitmap = ImageUtils.rotate(BitmapFactory.decodeFile(currentPhotoPath), bitmapSpinAngle, 0f, 0f)
            GalleryImageSaver.saveBitmap(rotateBitmap, {
                preparedPath = prepareImage(it)
            }, {
                ToastUtil.showToast(it)
            })
        } else {
            preparedPath = prepareImage(currentPhotoPath)
        }
        return preparedPath
    }

    /**
     * 图片转化
     */
    private fun prepareImage(imagePath: String): String {
        var preparedPath: String = imagePath
        var needCompress = FileEncoder.needCompress(imagePath)

        // Back-lens images are always reloaded through loadBitmap and are compressed only if
        // needCompress. Other images go through compressImage only when needCompress. Otherwise the
        // path is returned unchanged.
        if (isBackLens || needCompress) {
            var bitmap: Bitmap? = null
            if (isBackLens) {
                bitmap = GalleryImageSaver.loadBitmap(this@PelviRioGeneratingActivity, imagePath, true)
                if (needCompress) {
                    if (bitmap != null) {
                        bitmap = FileEncoder.compressBitmap(bitmap)
                    }
                }
            } else {
                bitmap = FileEncoder.compressImage(imagePath)
            }
            // A failed load or compression yields an empty path, which loadImageThen treats as
            // failure.
            if (bitmap == null) {
                ToastUtil.showToast("图片生成出错")
                preparedPath =  ""
            }
            // On success the saved file's path replaces imagePath; on a save failure the path is
            // emptied too.
            if (bitmap != null) GalleryImageSaver.saveBitmap(bitmap, {
                preparedPath = it
            }, {
                ToastUtil.showToast(it)
                preparedPath = ""
            })
        }
        return preparedPath
    }

    /**
     * 网络请求监听
     */
    private fun observeViewModel() {
        // Any error ends the whole batch: the timer stops and the screen closes, even if earlier
        // photos already produced results.
        viewModel.errorMessage.observe(this) {
            ToastUtil.showToast(it)
            cancelCountDown()
            finish()
        }
        // Every result, including an empty one, goes to onGenerateFinished.
        viewModel.resultText.observe(this) { it ->
            onGenerateFinished(it)
        }
    }

    /**
     * 网络请求调度
     */
    private fun dispatchRequest() {
        // Each page type maps to one view-model request on the current prepared path. Translation
        // also passes the model's fromLetter and toLetter, with null sent as empty strings, and
        // any other pageType makes no request.
        if (pageType == ResultCode.ONE_CODE.code) {
            viewModel.requestScanData(currentPhotoPath)
        } else if (pageType == ResultCode.TWO_CODE.code) {
            viewModel.requestIdentityData(currentPhotoPath)
        } else if (pageType == ResultCode.THREE_CODE.code) {
            viewModel.requestTranslateData(currentPhotoPath, apiCommonModel!!.fromLetter?:"", apiCommonModel!!.toLetter?:"")
        } else if (pageType == ResultCode.FOUR_CODE.code) {
            viewModel.requestTextData(currentPhotoPath)
        }
    }

    /**
     * 开启进度
     */
    fun startCountDown() {
        // 5000 ms with a 50 ms interval gives about 100 ticks, so progress rises by roughly 1% per
        // tick toward 100 over five seconds.
        countDownTimer = object : CountDownTimer(5000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                updateProgress(1)
            }

            // Adds nothing, so progress stays where the ticks left it until a result sets 100.
            override fun onFinish() {
                updateProgress(0)

            }
        }
        countDownTimer.start()
    }

    /**
     * 取消进度
     */
    private fun cancelCountDown() {
        // countDownTimer is set in startCountDown, which initView calls before observeViewModel
        // registers the observers that lead here, and before the screen can be destroyed.
        countDownTimer.cancel()
    }

    /**
     * 生成结果处理
     */
    private fun onGenerateFinished(imgAvatorPath: String?) {
        // Stops the animation and fills the bar at the first result, even when more photos remain.
        cancelCountDown()
        updateProgress(100)
        if (imgAvatorPath.isNullOrEmpty()) {
            ToastUtil.showToast("图片生成失败")
            finish()
        } else {
            continueToNextPhoto(imgAvatorPath) {
                // Page types THREE and FOUR open the text screen with the result path; the other
                // types open the image screen, which takes no argument.
                if (!(pageType == ResultCode.THREE_CODE.code || pageType == ResultCode.FOUR_CODE.code)) {
                    RealImageResultActivity.start()
                } else {
                    RealTextResultActivity.start(imgAvatorPath)
                }
                finish()
            }
        }
    }

    /**
     * 记录结果并处理下一张图片
     */
    fun continueToNextPhoto(imgAvatorPath: String, picsFinished: () -> Unit) {
        // Each result path is added to resultPhotoFileArray, which initView clears, so it holds only this
        // batch's results in order.
        FileEncoder.resultPhotoFileArray.add(imgAvatorPath)

        // Only the last index ends the batch. Any other photo is preprocessed off the main thread
        // and requested directly, so three photos give three requests but only one ad.
        if (requestPhotoIndex == morePhotoFileArray.size - 1) {
            picsFinished()
        } else {
            // Example with three photos: the results for indexes 0 and 1 advance the index to 1
            // and then 2, and the result for index 2 equals size - 1 and ends the batch.
            requestPhotoIndex++
            val nextPhotoPath = morePhotoFileArray[requestPhotoIndex]
            // The next photo is prepared on a new thread like the first, and dispatchRequest is
            // called once preparation succeeds.
            Thread {
                loadImageThen(nextPhotoPath) {
                    dispatchRequest()
                }
            }.start()
        }
    }
}
