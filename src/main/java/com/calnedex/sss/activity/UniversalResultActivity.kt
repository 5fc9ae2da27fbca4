/*
 * Shows a recognition result: a picture from a file path passed in the launching intent, a text
 * description and, for one entry type, a list of Base64-encoded images. initView reads the intent
 * extras and binds the big picture. Unless is_fast_jump is set, it then records a history entry.
 * After that it adapts the views to ModelStore.funEnterType and wires the click handlers. The
 * image list is the shared FileEncoder.resultPhotoFileArray, which is read by the history entry,
 * the image list and the gallery save. History is kept in ModelStore.historyModel as a JSON array.
 */
package com.calnedex.sss.activity

import app.image.bindImageFile
import app.misc.ModelStore
import constants.ResultCode
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnedex.app_real.model.ResultHistoryModel
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.sss.databinding.ActivityUniversalResultBinding
import util.Base64Codec
import util.FileEncoder
import util.GalleryImageSaver
import app.misc.ToastUtil
import util.SpUtil
import java.io.File

class UniversalResultActivity : BaseActivity() {
    /**
     * The lazy block inflates the layout and sets it as the content view, so the first access to
     * binding in initView is what attaches the layout.
     */
    private val binding by lazy {
        ActivityUniversalResultBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * When true, no history entry is written and, for TWO_CODE, the images come from idList
     * instead of the current shared array.
     */
    private var fastJump: Boolean = false
    private var description: String = ""
    /**
     * JSON array of Base64 image strings, used only when fastJump is true and the string is not
     * empty.
     */
    private var idList: String = ""

    override fun initView() {
        val path = intent.getStringExtra("extra_file_path") ?: ""
        description = intent.getStringExtra("extra_description") ?: ""
        fastJump = intent.getBooleanExtra("is_fast_jump", false)
        idList = intent.getStringExtra("extra_id_list") ?: ""

        binding.tvTitle.setText(SpUtil.getInstance().getString("result_title_fake", ""))
        binding.ivBigPicture.bindImageFile(File(path))

        if (!fastJump) {
            // For TWO_CODE the fixed label is stored as the history description instead of the
            // intent description.
            saveHistory(path, if (ModelStore.funEnterType == ResultCode.TWO_CODE.code) "身份证识别" else description)
        }

        refreshView()
        bindClickListeners()
    }

    override fun initData() {}

    private fun refreshView() {
        // FIVE_CODE adds a look control that opens the big picture. TWO_CODE hides the camera and
        // copy buttons, shows the save-photo button and lists the images. Any other type only
        // shows the description.
        when (ModelStore.funEnterType) {
            ResultCode.FIVE_CODE.code -> {
                binding.layoutLook.visibility = android.view.View.VISIBLE
                binding.tvLook.visibility = android.view.View.VISIBLE
                binding.tvResult.text = description
            }
            ResultCode.TWO_CODE.code -> {
                binding.ivToCamera.visibility = android.view.View.INVISIBLE
                binding.ivSave.visibility = android.view.View.GONE
                binding.ivSavePhoto.visibility = android.view.View.VISIBLE
                binding.tvResult.visibility = android.view.View.GONE
                loadImages()
            }
            else -> binding.tvResult.text = description
        }
    }

    private fun loadImages() {
        // Removing old views first keeps repeated calls from stacking duplicate image views.
        binding.llPhotoList.removeAllViews()
        // Otherwise the shared array is shown exactly as it was filled before this screen opened.
        if (fastJump && idList.isNotEmpty()) {
            FileEncoder.resultPhotoFileArray.clear()
            FileEncoder.resultPhotoFileArray.addAll(Gson().fromJson(idList, (object : TypeToken<ArrayList<String>>() {}).type))
        }
        FileEncoder.resultPhotoFileArray.forEach { imagePath ->
            val imageView = ImageView(this).apply {
                // Each image gets a 240 by 148 dp box with a 30 dp gap below it.
                layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(240f), SizeUtils.dp2px(148f)).apply {
                    bottomMargin = SizeUtils.dp2px(30f)
                }
                setImageBitmap(Base64Codec.base64ToBitmap(imagePath))
            }
            binding.llPhotoList.addView(imageView)
        }
    }

    private fun bindClickListeners() {
        binding.ivSave.setOnClickListener {
            // Every handler disables its view and re-enables it 1000 ms later, so taps within one
            // second are ignored.
            it.isClickable = false
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setText(description)
            ToastUtil.showToast("已经复制到剪切板")
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        binding.tvLook.setOnClickListener {
            it.isClickable = false
            binding.clBigPictureContainer.visibility = android.view.View.VISIBLE
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        binding.clBigPictureContainer.setOnClickListener {
            it.isClickable = false
            binding.clBigPictureContainer.visibility = android.view.View.GONE
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        binding.ivToCamera.setOnClickListener {
            it.isClickable = false
            // Closes this screen before opening the camera, so the result screen is not left on
            // the back stack.
            finish()
            CameraActivity.start()
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        binding.ivBlack.setOnClickListener {
            it.isClickable = false
            finish()
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        binding.ivSavePhoto.setOnClickListener {
            it.isClickable = false
            // Images are decoded and saved in order. The first one that fails to decode shows a
            // toast and ends the loop, so earlier images stay saved and later ones are skipped.
            for (imagePath in FileEncoder.resultPhotoFileArray) {
                val bitmap = Base64Codec.base64ToBitmap(imagePath)
                if (bitmap != null) {
                    // On success saveBitmap hands its result to saveToGallery. Messages passed to
                    // either step's callback are shown as a toast.
                    GalleryImageSaver.saveBitmap(bitmap, { GalleryImageSaver.saveToGallery(this@UniversalResultActivity, it, { ToastUtil.showToast(it) }) }, { ToastUtil.showToast(it) })
                } else {
                    ToastUtil.showToast("保存失败")
                    break
                }
            }
            it.postDelayed({ it.isClickable = true }, 1000)
        }
    }

    private fun saveHistory(filePath: String, description: String) {
        val historyJson = ModelStore.historyModel
        // The date is stored to the minute, with a middle dot between date and time.
        val currentDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd · HH:mm"))
        val detectionType = ModelStore.funEnterType
        // The current image array is stored in the entry as JSON.
        val resourceName = GsonUtils.toJson(FileEncoder.resultPhotoFileArray)
        val newHistoryModel = ResultHistoryModel(filePath, description, currentDate, detectionType, resourceName)

        val type = object : TypeToken<ArrayList<ResultHistoryModel>>() {}.type
        val updatedList = if (historyJson.isEmpty()) {
            GsonUtils.toJson(arrayListOf(newHistoryModel))
        } else {
            // Existing entries are parsed from the stored JSON, and the new entry is put in front.
            val existingList: ArrayList<ResultHistoryModel> = GsonUtils.fromJson(historyJson, type)
            // At most three entries are kept, the newest first
            if (existingList.size < 3) {
                existingList.add(0, newHistoryModel)
            } else {
                // With exactly three entries [A, B, C], C is dropped and the list becomes [N, A,
                // B]. A longer stored list keeps its length.
                existingList.removeAt(existingList.size - 1)
                existingList.add(0, newHistoryModel)
            }
            GsonUtils.toJson(existingList)
        }
        // The whole list is written back as one JSON string, replacing the previous value.
        ModelStore.historyModel = updatedList
    }

    companion object
}
