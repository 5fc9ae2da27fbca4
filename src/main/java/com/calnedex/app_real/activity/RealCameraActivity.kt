/*
 * Runs a CameraX capture screen that collects image paths and hands them to
 * PelviRioGeneratingActivity, with the kind of document taken from ModelStore.funEnterType into
 * docType. initView sets up the tabs, the guide views and the camera binding. The shutter and
 * switch buttons record a pendingAction and pass through checkPermissionsAndCapture, which either
 * acts at once or shows the permission dialog that leads to requestCameraPermissions and a rebind.
 * Shot or picked paths go through handlePhotoPath into the shared photoPaths list. docType and
 * pageIndex decide whether one path, a front and reverse pair, or up to ten pages are gathered
 * before openGeneratingPage sends them on.
 */
package com.calnedex.app_real.activity

import android.Manifest
import android.os.Build
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.calnedex.app_real.databinding.ActivityRealCameraBinding
import com.calnedex.app_real.model.ApiCommonModel
import com.calnedex.common.R
import com.calnedex.common.ui.widgets.BaseTabLayout
import com.skydoves.powerspinner.PowerSpinnerView
import com.tencent.bugly.crashreport.CrashReport
import com.permissionx.guolindev.PermissionX
import constants.ResultCode
import app.misc.ModelStore
import app.misc.PayHelper
import util.AspectRatioHelper
import util.GalleryImageSaver
import util.AlbumPicker
import app.misc.ToastUtil
import util.SpUtil
import util.StatusBarHelper
import ui.dialog.PermissionDialog
import ui.dialog.PermissionListDialog
import app.dialog.FunctionIntroDialog
import app.image.bindImageFile
import app.web.LanguageSettings
import analytics.AnalyticsTracker
import java.io.File

class RealCameraActivity : BaseTabLayout() {

    /**
     * Stays null until the future in initCameraProvider completes, so the safe calls in
     * bindCameraUseCases do nothing before then.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Replaced on every rebind; while it is null, takePhoto skips the capture without any message.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Read on every rebind, and also passed to the generating and more-photo screens.
     */
    private var useFrontCamera: Boolean = false  // 默认使用后置摄像头
    /**
     * Set by the click listeners just before checkPermissionsAndCapture; any value other than 0 or
     * 1 does nothing.
     */
    private var pendingAction: Int = 0  // 0: 拍照, 1: 切换摄像头
    /**
     * Selected tab position. For ONE_CODE, 0 is single-page capture and anything above 0 is
     * multi-page collection.
     */
    var pageIndex = 0

    // 创建视图绑定并设置为页面内容
    val binding: ActivityRealCameraBinding by lazy {
        // The first read of `binding` also calls setContentView, so initView must read it before
        // any view is used.
        val viewBinding = ActivityRealCameraBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Used only for TWO_CODE: true until the first side is captured. It is never reset, so the
     * next photo completes the pair.
     */
    private var isFrontSide = true
    /**
     * Accumulated image paths. Cleared after the generating page opens and on an OK result from
     * the more-photo screen.
     */
    private var photoPaths = arrayListOf<String>()

    /**
     * Overwritten in initView; this default only matters before that runs.
     */
    private var docType = ResultCode.ONE_CODE.code

    /**
     * Passed to LookMorePhotoActivity and matched in onActivityResult, where the parameter of the
     * same name forces this.requestCode.
     */
    private val requestCode = 257


    companion object {
        /**
         * Starts the screen without extras; the document type comes from ModelStore.funEnterType,
         * so that value must be set before launching.
         */
        fun launch() {
            ActivityUtils.startActivity(RealCameraActivity::class.java)
        }
    }

    private fun requestCameraPermissions() {
        // Below Android 13 all three permissions are requested. On SDK 33 the filter keeps only
        // CAMERA, so the list becomes [CAMERA].
        val permissions = arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).filter { Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || it == Manifest.permission.CAMERA }
        val activity = this
        PermissionX.init(activity)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                val dialog = PermissionListDialog(getString(R.string.permission_store_camera_self), deniedList)
                // Shows the rationale dialog listing only the permissions that are still denied.
                scope.showRequestReasonDialog(dialog)
            }
            .request { allGranted, grantedList, deniedList ->
                // 权限请求回调
                if (allGranted) {
                    // A full grant rebinds the camera. Any denial closes the screen.
                    initCameraProvider()
                } else {
                    finish()
                }
            }
    }

    /**
     * docType must be read before setupTabLayout and updateUiForDocType, because both branch on
     * it. The camera is bound here without a permission check; the check happens only on button
     * taps.
     */
    override fun initView() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this, false)
        docType = ModelStore.funEnterType
        binding.titleBar.setBackModel(0)
        binding.titleBar.setStatusBarHeight(true)
        // On the first exit it marks the user as not new and sets the interstitial flag. Returning
        // true consumes the back event after finish.
        binding.titleBar.setBackInterceptor(this) {
            if (!SpUtil.getInstance().getBoolean("is_not_new_people")) {
                SpUtil.getInstance().putBoolean("is_not_new_people", true)
                SpUtil.getInstance().putBoolean("not_show_interstitial_flag", true)
            }
            finish()
            true
        }
        val tabLayout: TabLayout = binding.tabLayout

        setupTabLayout(tabLayout, docType)
        updateUiForDocType()
        initCameraProvider()
        setupClickListeners()
    }

    override fun onDefaultTabSelected() {
        // Opens the payment page whenever the base class reports its default tab.
        PayHelper.openPaymentPage()
    }

    override fun onTabPositionSelected(position: Int) {
        pageIndex = position
        // Refreshes the UI so the multi-page thumbnail appears or hides to match the new tab.
        updateUiForDocType()
        if (position == 0) {
            AnalyticsTracker.trackPageShow("文档扫描单页拍摄页")
        } else {
            AnalyticsTracker.trackPageShow("文档扫描多页拍摄页")
        }
    }

    private fun initCameraProvider() {
        // The listener runs on the main executor, so bindCameraUseCases can touch views. This path
        // runs at start, after a permission grant and on every lens toggle.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // 获取摄像头提供者
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases() {
        try {
            // 解绑先前的用例
            cameraProvider?.unbindAll()
            // 获取预览宽高比
            val aspectRatio = AspectRatioHelper.calculate(this)
            // The display is null before the preview is attached, in which case rotation falls
            // back to 0.
            val rotation = binding.previewView.display?.rotation ?: 0
            // 配置预览和拍照用例
            val preview = Preview.Builder()
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build()

            // Shares the preview's aspect ratio and rotation, so the saved frame matches what the
            // user framed.
            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build()
            imageCapture = capture

            // 根据摄像头选项选择后置或前置摄像头
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(if (useFrontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
                .build()

            // 绑定生命周期
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // Tying the use cases to the activity lifecycle lets CameraX stop and restart the
            // camera as the activity pauses and resumes.
            cameraProvider?.bindToLifecycle(this, cameraSelector, preview, capture)

        } catch (e: Exception) {
            // A failed bind is shown and reported as a failed capture is.
            ToastUtil.showToast(e.message ?: "拍照失败")
            CrashReport.postCatchedException(e)
        }
    }

    private fun checkPermissionsAndCapture() {
        // Storage permissions are never granted from Android 13 on, so there the camera alone is
        // needed.
        if (PermissionX.isGranted(this, Manifest.permission.CAMERA) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE))
        ) {
            // Collapses the spinner panel before acting, in the same way as a tap on the preview.
            hideBottomPanel()
            when (pendingAction) {
                0 -> {
                    takePhoto()
                }

                1 -> {
                    toggleCamera()
                }
            }
        } else {
            // 显示权限说明并请求权限
            val permissionDialog = PermissionDialog(getString(R.string.permission_store_camera),
                object : PermissionDialog.PermissionListener {
                    override fun onAgree() {
                        requestCameraPermissions()
                    }
                    override fun cancel() {
                        if (!SpUtil.getInstance().getBoolean("is_not_new_people")) {
                            SpUtil.getInstance().putBoolean("is_not_new_people", true)
                            SpUtil.getInstance().putBoolean("not_show_interstitial_flag", true)
                            finish()
                        }
                        finish()
                    }
                })
            permissionDialog.show(supportFragmentManager, "PermissionDialog")
        }
    }


    /**
     * Copies photoPaths into a new list, so the clear in openGeneratingPage does not empty the
     * model. It also carries the source and target language names from LanguageSettings.
     */
    private fun buildApiModel(): ApiCommonModel {
        val lang = LanguageSettings.fromName
        val target = LanguageSettings.toName
        return ApiCommonModel(ArrayList(photoPaths), lang, target)
    }

    private fun pickImages() {
        hideBottomPanel()
        // Passes whether the first tab is selected. For TWO_CODE only the first picked path is
        // used, so it follows the front-then-reverse sequence. Other types replace photoPaths with
        // every picked path and go straight on, outside the ten-page cap in handlePhotoPath.
        AlbumPicker.pick(pageIndex == 0, this) {
            if (docType == ResultCode.TWO_CODE.code) {
                handlePhotoPath(it[0])
            } else {
                //图片最终路径
                photoPaths.clear()
                photoPaths.addAll(it)
                openGeneratingPage()
            }
        }
    }

    /**
     * ONE_CODE shows a thumbnail of the last path and a count only on a multi-page tab that holds
     * at least one photo. For example, pageIndex 1 with three paths shows the third image and "3".
     * TWO_CODE switches the front and reverse guides, THREE_CODE binds the title spinners, and
     * other types change nothing here.
     */
    private fun updateUiForDocType() {
        when {
            docType == ResultCode.ONE_CODE.code -> {
                binding.tabLayout.visibility = View.VISIBLE
                if (pageIndex > 0 && photoPaths.size > 0) {
                    val imagePath = photoPaths[photoPaths.size - 1]
                    val file = File(imagePath)
                    binding.ivMorePhoto.bindImageFile(file)
                    binding.tvMorePhotoCount.text = photoPaths.size.toString()
                    binding.clMorePhotoContainer.visibility = View.VISIBLE
                } else {
                    binding.clMorePhotoContainer.visibility = View.GONE
                }
            }

            docType == ResultCode.TWO_CODE.code -> {
                binding.clIdentify.visibility = View.VISIBLE
                if (isFrontSide) {
                    binding.ivIdentifyFront.visibility = View.VISIBLE
                    binding.ivIdentifyReverse.visibility = View.GONE
                    binding.tvIdentifyDesc.text = resources.getString(com.calnedex.app_real.R.string.identify_front_desc)
                } else {
                    binding.ivIdentifyFront.visibility = View.GONE
                    binding.ivIdentifyReverse.visibility = View.VISIBLE
                    binding.tvIdentifyDesc.text = resources.getString(com.calnedex.app_real.R.string.identify_reverse_desc)
                }
            }

            docType == ResultCode.THREE_CODE.code -> {
                binding.titleBar.bindSpinners(0, 1) { spinnerView: PowerSpinnerView ->
                    spinnerView.lifecycleOwner = this
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Each wrapper listener stops double taps on its view for one second.
        binding.ivCameraBtn.setOnClickListener(CameraClickListener(binding.ivCameraBtn, this))

        binding.ivReversalBtn.setOnClickListener(ReversalClickListener(binding.ivReversalBtn, this))
        binding.clPhoto.setOnClickListener(PhotoClickListener(binding.clPhoto, this))
        binding.previewView.setOnClickListener {
            hideBottomPanel()
        }
        binding.clMorePhotoContainer.setOnClickListener(MorePhotoClickListener(binding.clMorePhotoContainer, this))
    }

    private fun openGeneratingPage() {
        // Finishes this screen before starting the next one; the model is built before the clear,
        // so it still holds the current paths.
        finish()
        PelviRioGeneratingActivity.start(buildApiModel(), 3, useFrontCamera)
        photoPaths.clear()
    }

    private fun showFunctionDialogIfNeeded() {
        // Reads ModelStore.funEnterType directly rather than the docType field. Each type has a
        // persisted key that defaults to true and is written false on the first read, so the intro
        // shows only once per type. Types that match none of the cases share the get_text key.
        val docType = ModelStore.funEnterType
        val shouldShow = when {
            docType == ResultCode.ONE_CODE.code -> {
                val isFirstTime = SpUtil.getInstance().getBoolean("is_function_scan_text", true)
                SpUtil.getInstance().putBoolean("is_function_scan_text", false)
                isFirstTime
            }

            docType == ResultCode.TWO_CODE.code -> {
                val isFirstTime = SpUtil.getInstance().getBoolean("is_function_id_card", true)
                SpUtil.getInstance().putBoolean("is_function_id_card", false)
                isFirstTime
            }

            docType == ResultCode.THREE_CODE.code -> {
                val isFirstTime = SpUtil.getInstance().getBoolean("is_function_translate", true)
                SpUtil.getInstance().putBoolean("is_function_translate", false)
                isFirstTime
            }

            else -> {
                val isFirstTime = SpUtil.getInstance().getBoolean("is_function_get_text", true)
                SpUtil.getInstance().putBoolean("is_function_get_text", false)
                isFirstTime
            }
        }
        if (shouldShow) {
            FunctionIntroDialog().show(supportFragmentManager, "RealFunctionDialog")
        }

    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the persisted keys limit the intro dialog to its first
        // appearance.
        showFunctionDialogIfNeeded()
        // Reports a page name per document type. Multi-page tab changes report theirs in
        // onTabPositionSelected instead.
        when {
            docType == ResultCode.ONE_CODE.code -> {
                AnalyticsTracker.trackPageShow("文档扫描单页拍摄页")
            }

            docType == ResultCode.TWO_CODE.code -> {
                AnalyticsTracker.trackPageShow("证件扫描拍摄页")
            }

            docType == ResultCode.THREE_CODE.code -> {
                AnalyticsTracker.trackPageShow("拍照翻译拍摄页")
            }

            docType == ResultCode.FOUR_CODE.code -> {
                AnalyticsTracker.trackPageShow("提取文字拍摄页")
            }
        }
    }

    /**
     * Dismisses the title spinners only for FOUR_CODE.
     */
    private fun hideBottomPanel() {
        if (docType == ResultCode.FOUR_CODE.code) {
            binding.titleBar.dismissSpinners()
        }
    }

    private fun toggleCamera() {
        // 切换前后摄像头的标志
        useFrontCamera = !useFrontCamera
        // Flips the lens and goes through the whole provider path again, where unbindAll releases
        // the old lens before the new one is bound.
        initCameraProvider()
    }

    private fun takePhoto() {
        // The path is created before capture and passed to handlePhotoPath on success. The
        // callback's output results are not used.
        val imagePath = GalleryImageSaver.createImagePath()
        val photoFile = File(imagePath)

        // 创建输出选项
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // 拍照
        imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                handlePhotoPath(imagePath)
            }

            override fun onError(exception: ImageCaptureException) {
                // A failed capture adds nothing to photoPaths, so the flow state stays as it was.
                ToastUtil.showToast(exception.message ?: "拍照失败")
                CrashReport.postCatchedException(exception)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An OK result from the more-photo screen drops every collected page. The refresh then
        // hides the thumbnail, because photoPaths is empty.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            photoPaths.clear()
            updateUiForDocType()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onBackPressed() {
        // The default back handling runs first; the first-visit flags are then saved in the same
        // way as in the title bar interceptor.
        super.onBackPressed()
        if (!SpUtil.getInstance().getBoolean("is_not_new_people")) {
            SpUtil.getInstance().putBoolean("is_not_new_people", true)
            SpUtil.getInstance().putBoolean("not_show_interstitial_flag", true)
            finish()
        }
    }


    /**
     * For ONE_CODE multi-page, paths are added while fewer than ten are held. With ten already
     * stored, the eleventh shows the limit toast and is dropped. Single-page adds one path and
     * opens the generating page. The tab strip is hidden after any ONE_CODE photo, so the mode
     * cannot change mid-batch.
     */
    private fun handlePhotoPath(photoPath: String) {
        when {
            docType == ResultCode.ONE_CODE.code -> {
                if (pageIndex > 0) {
                    if (photoPaths.size < 10) {
                        photoPaths.add(photoPath)
                        updateUiForDocType()
                    } else {
                        ToastUtil.showToast("已经到拍摄照片最大张数")
                    }
                } else {
                    photoPaths.add(photoPath)
                    openGeneratingPage()
                }
                binding.tabLayout.visibility = View.GONE
            }

            docType == ResultCode.TWO_CODE.code -> {
                // The first TWO_CODE photo is the front; it flips isFrontSide to show the reverse
                // guide. The second photo sends both paths on.
                photoPaths.add(photoPath)
                if (isFrontSide) {
                    isFrontSide = false
                    updateUiForDocType()
                } else {
                    openGeneratingPage()
                }
            }

            docType == ResultCode.THREE_CODE.code || docType == ResultCode.FOUR_CODE.code -> {
                // THREE_CODE and FOUR_CODE each need a single photo.
                photoPaths.add(photoPath)
                openGeneratingPage()
            }
        }
    }

    /**
     * As a nested class it may set the activity's private pendingAction and call
     * checkPermissionsAndCapture. The view is made unclickable and re-enabled by a Runnable posted
     * 1000 ms later.
     */
    class ReversalClickListener(private val view: View, private val activity: RealCameraActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            activity.pendingAction = 1
            activity.checkPermissionsAndCapture()
            view.postDelayed(ReversalReenableRunnable(view), 1000)
        }

        /**
         * Posted on the view, so it runs on the main thread. A view that has been detached by then
         * may never receive it.
         */
        class ReversalReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * Same debounce as the switch button, but it requests action 0, the capture.
     */
    class CameraClickListener(private val view: View, private val activity: RealCameraActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            activity.pendingAction = 0
            activity.checkPermissionsAndCapture()
            view.postDelayed(CameraReenableRunnable(view), 1000)
        }

        class CameraReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * Opens the album picker directly, without going through the camera permission check.
     */
    class PhotoClickListener(private val view: View, private val activity: RealCameraActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            activity.pickImages()
            view.postDelayed(PhotoReenableRunnable(view), 1000)
        }

        class PhotoReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * Opens the page review screen with a copy of the current paths, plus requestCode, so that its
     * OK result clears this screen's batch.
     */
    class MorePhotoClickListener(private val view: View, private val activity: RealCameraActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            LookMorePhotoActivity.start(
                activity,
                activity.buildApiModel(),
                activity.useFrontCamera,
                activity.requestCode
            )
            view.postDelayed(MorePhotoReenableRunnable(view), 1000)
        }

        class MorePhotoReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
