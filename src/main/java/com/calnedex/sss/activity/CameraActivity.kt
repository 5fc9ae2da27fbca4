/*
 * Runs a CameraX capture screen that binds a preview and an ImageCapture use case to the activity
 * lifecycle, saves shots to files or takes one image from the album, and hands the collected paths
 * to GarteTiaActivity. The camera and flip buttons share one permission check, and pendingAction
 * tells it which of the two actions to run once permissions are held. scanType is read from
 * ModelStore in initView and sets the flow. TWO_CODE needs two images before finishing, and every
 * other mode finishes after one. Changing lens goes through initCameraProvider again, because each
 * bind rebuilds the use cases from useFrontCamera.
 */
package com.calnedex.sss.activity

import com.permissionx.guolindev.PermissionX
import android.annotation.SuppressLint
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.binding.CameraBinding
import app.misc.ModelStore
import app.web.LanguageSettings
import analytics.AnalyticsTracker
import com.blankj.utilcode.util.ActivityUtils
import com.calnedex.app_real.model.ApiCommonModel
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.sss.R
import com.tencent.bugly.crashreport.CrashReport
import constants.ResultCode
import util.GalleryImageSaver
import app.misc.ToastUtil
import util.StatusBarHelper
import util.AlbumPicker
import util.AspectRatioHelper
import ui.dialog.PermissionDialog
import ui.dialog.PermissionListDialog
import java.io.File

class CameraActivity : BaseActivity() {
    companion object {
        fun start() {
            ActivityUtils.startActivity(CameraActivity::class.java)
        }
    }

    /**
     * Set asynchronously when the provider future completes, so it stays null until then and every
     * use goes through a safe call.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Read on each bind to pick the lens. Only the flip button changes it, and it is also passed
     * on to GarteTiaActivity.
     */
    private var useFrontCamera = false
    /**
     * 0 means take a photo and 1 means flip the lens. It must be set before
     * checkPermissionsAndProceed, which dispatches on it only when permissions are already
     * granted.
     */
    private var pendingAction = 0

    /**
     * Null until the first successful bind, and takePhoto silently does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null
    // 创建视图绑定并设置为内容视图
    private val binding by lazy {
        CameraBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    /**
     * Saved image paths in capture order. They are copied into the model and cleared when the
     * screen finishes.
     */
    private val capturedPaths = arrayListOf<String>()
    /**
     * The default is overwritten in initView before any UI is set up.
     */
    private var scanType = ResultCode.ONE_CODE.code
    /**
     * Only matters in TWO_CODE mode. It stays true until the first image arrives, then switches
     * the prompt to the second side.
     */
    private var isFirstCapture = true





    /**
     * scanType must be assigned before updateUiForScanType reads it. The camera is bound here
     * without a permission check, and permissions are only checked when a button is pressed.
     */
    override fun initView() {
        StatusBarHelper.fit(this)
        StatusBarHelper.setTranslucent(this, false)

        scanType = ModelStore.funEnterType
        binding.titleBar.setHeadBackgroundMode(2)
        binding.titleBar.setStatusBarHeight(true)

        updateUiForScanType()
        initCameraProvider()
        setupClickListeners()
    }

    override fun initData() {

    }

    private fun setupClickListeners() {
        // 拍照按钮
        binding.ivCameraBtn.setOnClickListener {
            // Disabled for one second so a double tap cannot start two captures or two flips.
            it.isClickable = false

            binding.titleBar.releaseSpinners() // 释放下拉框占用
            pendingAction = 0
            checkPermissionsAndProceed()



            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }

        // 相册按钮
        binding.ivPhoto.setOnClickListener {
            it.isClickable = false
            binding.titleBar.releaseSpinners()

            checkAlbumPermissionsAndOpen()

            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }

        // 预览区域点击事件
        binding.preview.setOnClickListener {
            binding.titleBar.releaseSpinners()
        }

        // 翻转相机按钮
        binding.ivReversalBtn.setOnClickListener {
            it.isClickable = false

            pendingAction = 1
            checkPermissionsAndProceed()

            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }
    }

    private fun checkPermissionsAndProceed() {
        // Storage permissions are never granted from Android 13 on, so there the camera alone is
        // asked for.
        val needed = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ).filter { android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU || it == android.Manifest.permission.CAMERA }

        // On Android 13 and later the filter leaves only CAMERA, so only that permission is
        // checked.
        val all = needed.all { PermissionX.isGranted(this, it) }
        if (!all) {
            PermissionDialog(
                getString(R.string.permission_store_camera),
                object : PermissionDialog.PermissionListener {
                    override fun onAgree() {
                        requestCameraPermissions()
                    }

                    override fun cancel() {
                        // Declining the explanation closes the camera screen.
                        finish()
                    }
                }
            ).show(supportFragmentManager, "PermissionDialog")
            return
        }

        // Any value other than 0 or 1 does nothing.
        when (pendingAction) {
            0 -> takePhoto()
            1 -> toggleCameraFacing()
        }
    }

    private fun toggleCameraFacing() {
        // Flips the flag and then rebinds. The rebind unbinds everything first, so the old lens is
        // released before the new one is bound.
        useFrontCamera = !useFrontCamera
        initCameraProvider()
    }

    private fun takePhoto() {
        // The path is fixed before capture, and the same string is reported on success because the
        // OutputFileResults value is not read.
        val path = GalleryImageSaver.createImagePath()
        val outputOpts = ImageCapture.OutputFileOptions.Builder(File(path)).build()
        imageCapture?.takePicture(
            outputOpts,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    // A failed capture adds no path, so isFirstCapture and the collected list stay
                    // as they were.
                    ToastUtil.showToast(exception.message ?: "拍照失败")

                    CrashReport.postCatchedException(exception)

                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    onPhotoCaptured(path)
                }
            }
        )





    }

    /**
     * Both camera shots and album picks arrive here. In TWO_CODE mode, the first call gives one
     * path, clears isFirstCapture and shows the reverse-side prompt. The second call gives two
     * paths and finishes. Every other mode finishes after one path.
     */
    private fun onPhotoCaptured(path: String) {
        if (scanType == ResultCode.TWO_CODE.code) {
            capturedPaths.add(path)
            if (isFirstCapture) {
                isFirstCapture = false
                updateUiForScanType()
            } else {
                finishWithResult()
            }
        } else {
            capturedPaths.add(path)
            finishWithResult()
        }
    }

    /**
     * Copies the list, so clearing capturedPaths afterwards leaves the model's list intact.
     */
    private fun buildApiCommonModel(): ApiCommonModel {
        return ApiCommonModel(
            ArrayList(capturedPaths),
            LanguageSettings.fromName,
            LanguageSettings.toName
        )
    }



    /**
     * Requests the same filtered permission list as checkPermissionsAndProceed. On success it only
     * rebinds the camera and does not replay pendingAction, so the user has to tap again.
     */
    private fun requestCameraPermissions() {
        PermissionX.init(this)
            .permissions(
                arrayListOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).filter { android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU || it == android.Manifest.permission.CAMERA }
            )
            .onExplainRequestReason { scopei, deniedList ->
                val message = getString(R.string.permission_store_camera_self)
                // The explanation dialog is built from the permissions that are still denied.
                scopei.showRequestReasonDialog(PermissionListDialog(message, deniedList))
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    initCameraProvider()
                } else {
                    finish()
                }
            }
    }

    /**
     * ONE_CODE and FOUR_CODE leave the layout unchanged.
     */
    private fun updateUiForScanType() {
        if (scanType == ResultCode.THREE_CODE.code) {
            // 3键：显示spinner
            binding.titleBar.bindSpinners { spinner ->
                // 初始化spinner
                spinner.lifecycleOwner = this
            }
        } else if (scanType == ResultCode.TWO_CODE.code) {
            // 2键：根据拍摄状态显示层
            binding.clIdentifyContainer.visibility = View.VISIBLE
            if (isFirstCapture) {
                binding.ivIdentifyPeople.visibility = View.VISIBLE
                binding.ivIdentifyReverse.visibility = View.GONE

                binding.title.text = resources.getString(R.string.photo_model_3)

            } else {
                binding.ivIdentifyPeople.visibility = View.GONE
                binding.ivIdentifyReverse.visibility = View.VISIBLE

                binding.title.text = resources.getString(R.string.photo_model_4)
            }
        }
    }

    private fun finishWithResult() {

        // The model is built before the list is cleared. This works because buildApiCommonModel
        // copies the paths.
        GarteTiaActivity.start(buildApiCommonModel(),3,useFrontCamera)

        // 清空已拍摄的路径
        capturedPaths.clear()

        finish()
    }

    private fun pickFromAlbum(permission: String, otherPermission: String) {
        // The picker opens directly only when both permissions are granted.
        val granted = PermissionX.isGranted(this, permission) && PermissionX.isGranted(this, otherPermission)
        if (granted) {
            // Only the first returned path is used.
            AlbumPicker.pick(true, this) { result ->
                onPhotoCaptured(result[0])
            }
        } else {
            PermissionDialog(
                getString(R.string.permission_album),
                object : PermissionDialog.PermissionListener {
                    // Opens the picker straight away. No PermissionX request is made on this path.
                    override fun onAgree() {
                        AlbumPicker.pick(true, this@CameraActivity) { result ->

                            onPhotoCaptured(result[0])
                        }
                    }

                    // Cancelling keeps the camera screen open, unlike cancelling the camera
                    // permission dialog.
                    override fun cancel() {

                    }
                }
            ).show(supportFragmentManager, "PermissionDialog")
        }
    }

    private fun checkAlbumPermissionsAndOpen() {
        // Android 13 and later use the per-media read permissions instead of the storage pair.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 使用细粒度权限
            pickFromAlbum(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            // 旧版本继续使用泛化权限
            pickFromAlbum(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }
    @SuppressLint("RestrictedApi")
    private fun bindCameraUseCases() {
        try {
            // Unbinding first keeps a rebind after a flip from stacking a second set of use cases
            // on the lifecycle.
            cameraProvider?.unbindAll()
            val preview: Preview
            val resolution = AspectRatioHelper.calculate(this)
            // The display is null while the view is detached, and rotation then falls back to
            // ROTATION_0.
            val rotation = binding.preview.display?.rotation ?: Surface.ROTATION_0

            preview = Preview.Builder()
                .setTargetAspectRatio(resolution)
                .setTargetRotation(rotation)
                .build()

            // A new ImageCapture is built on each bind, replacing the field, so takePhoto always
            // uses the one from the latest bind.
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(resolution)
                .setTargetRotation(rotation)
                .build()

            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(if (useFrontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
                .build()

            // The preview gets its surface before binding, so frames go to the view as soon as the
            // camera opens.
            preview.setSurfaceProvider(binding.preview.surfaceProvider)

            cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        } catch (e: Exception) {
            // A failed bind is shown and reported as a failed capture is.
            ToastUtil.showToast(e.message ?: "拍照失败")
            CrashReport.postCatchedException(e)
        }
    }

    private fun initCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread, so the view reads in bindCameraUseCases happen
        // there. get() returns without blocking because the future has already completed.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onResume() {
        super.onResume()
        // Any other scanType records no page view.
        when (scanType) {
            ResultCode.ONE_CODE.code -> {
                AnalyticsTracker.trackPageShow("文档扫描单页拍摄页")
            }
            ResultCode.TWO_CODE.code -> {
                AnalyticsTracker.trackPageShow("证件扫描拍摄页")
            }
            ResultCode.THREE_CODE.code -> {
                AnalyticsTracker.trackPageShow("拍照翻译拍摄页")

            }
            ResultCode.FOUR_CODE.code -> {
                AnalyticsTracker.trackPageShow("提取文字拍摄页")
            }
        }

    }
}
