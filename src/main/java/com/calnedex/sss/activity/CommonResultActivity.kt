/*
 * Shows one recognition result, picking the layout from ModelStore.funEnterType: a food photo with
 * name and calorie line, a base64-decoded image, or a photo with description text. initView reads
 * the extras that start puts in the intent, sets up the header, then runs bindResult before
 * bindClicks. That order matters because bindResult may rewrite description, which the copy button
 * later puts on the clipboard. Food results not reached by fast jump are added to a JSON history
 * in ModelStore.historyModel, capped at three entries. The buttons go back to the camera, copy the
 * description, or save decoded images to the gallery.
 */
package com.calnedex.sss.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.calnedex.app_real.model.FoodResult
import com.calnedex.app_real.model.ResultHistoryModel
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.common.ui.base.TopTitleBar
import constants.ResultCode
import databinding.ActivityCommonResultBinding
import util.Base64Codec
import util.FileEncoder
import util.GalleryImageSaver
import util.SpUtil
import app.misc.ToastUtil
import app.image.bindImageFile
import app.misc.ModelStore
import java.io.File

class CommonResultActivity : BaseActivity() {
    // Inflates the view binding and uses it as the content view
    private val binding by lazy {
        val inflated = ActivityCommonResultBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }
    /**
     * Image path shown in the food and common layouts and stored in history entries; empty when
     * the extra is absent.
     */
    private var filePath = ""
    /**
     * In the EIGHT_CODE case this holds base64 image data; in the food case it is replaced by the
     * name plus calorie text.
     */
    private var description = ""
    /**
     * When true, a food result is shown without being added to history.
     */
    private var isFastJump = false

    override fun initView() {
        filePath = intent.getStringExtra("extra_file_path") ?: ""
        description = intent.getStringExtra("extra_description") ?: ""
        isFastJump = intent.getBooleanExtra("is_fast_jump", false)
        binding.headBar.setHeadBackgroundMode(TopTitleBar.HeadBackgrounModel.WHITE_BG_DARK_FONT)
        binding.headBar.setStatusBarHeight(true)
        binding.headBar.setTitle(SpUtil.getInstance().getString("result_title_fake", ""))
        bindResult()
        bindClicks()
    }

    override fun initData() = Unit

    private fun bindResult() {
        // Any other type value makes none of the result layouts visible here.
        val type = ModelStore.funEnterType
        if (type == ResultCode.SEVEN_CODE.code) {
            binding.foodLayout.root.visibility = View.VISIBLE
            binding.foodLayout.eivPhoto.bindImageFile(File(filePath))
            // Food fields come from the JSON held in ModelStore.foodModel, not from the intent.
            val foodModel = GsonUtils.fromJson(ModelStore.foodModel, FoodResult::class.java)
            val foodName = foodModel.name
            val calorie = foodModel.calorie
            // A null calorie shows as 0; a calorie of 120 puts 120 into the same text.
            val calorieText = "热量：${calorie ?: 0} 大卡 / 100g"
            binding.foodLayout.tvName.text = foodName
            binding.foodLayout.tvCalorie.text = calorieText
            // The copy button then copies the name and calorie text, joined by two spaces.
            description = "$foodName  $calorieText"
            if (!isFastJump) saveFoodHistory(filePath, foodName, foodModel)
        } else if (type == ResultCode.EIGHT_CODE.code) {
            // Image-only mode swaps the copy button for the save-photo button and decodes
            // description into the logo view.
            binding.ivSavePhoto.visibility = View.VISIBLE
            binding.ivSave.visibility = View.GONE
            binding.logo.visibility = View.VISIBLE
            binding.logo.setImageBitmap(Base64Codec.base64ToBitmap(description))
        } else if (type == ResultCode.THREE_CODE.code || type == ResultCode.FOUR_CODE.code) {
            binding.commonLayout.root.visibility = View.VISIBLE
            binding.commonLayout.ivPhoto.bindImageFile(File(filePath))
            binding.commonLayout.tvDescription.text = description
        }
    }

    // Each button is disabled for one second after a click
    private fun bindClicks() {
        val toCamera: View = binding.ivToCamera
        toCamera.setOnClickListener {
            toCamera.isClickable = false
            // Finishing before the camera starts means this screen is no longer in the back stack.
            finish()
            CameraActivity.start()
            toCamera.postDelayed({ toCamera.isClickable = true }, 1000L)
        }
        val save: View = binding.ivSave
        save.setOnClickListener {
            save.isClickable = false
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setText(description)
            ToastUtil.showToast("已经复制到剪切板")
            save.postDelayed({ save.isClickable = true }, 1000L)
        }
        val savePhoto: View = binding.ivSavePhoto
        savePhoto.setOnClickListener {
            savePhoto.isClickable = false
            // Entries are decoded in order; the first that fails to decode stops the loop, and
            // entries before it have already been handed to the saver.
            for (data in FileEncoder.resultPhotoFileArray) {
                val bitmap = Base64Codec.base64ToBitmap(data)
                if (bitmap == null) {
                    ToastUtil.showToast("保存失败")
                    break
                }
                // A successful save passes its result to saveToGallery, whose message is toasted;
                // the error callback toasts the error text instead.
                GalleryImageSaver.saveBitmap(bitmap, { result ->
                    GalleryImageSaver.saveToGallery(this@CommonResultActivity, result) { msg ->
                        ToastUtil.showToast(msg)
                    }
                }) { error -> ToastUtil.showToast(error) }
            }
            savePhoto.postDelayed({ savePhoto.isClickable = true }, 1000L)
        }
    }

    // Keeps at most three history entries
    private fun saveFoodHistory(filePath: String, name: String?, foodResult: FoodResult) {
        // History is a JSON string, and an empty string means there are no entries yet.
        var history = ModelStore.historyModel
        // The date is stored as formatted text, not as a timestamp.
        val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd · HH:mm"))
        val type = ModelStore.funEnterType
        // The whole food result is kept as JSON inside the entry.
        val jsonValue = GsonUtils.toJson(foodResult)
        val addModel = ResultHistoryModel(filePath, name ?: "", date, type, jsonValue)
        if (history.isNotEmpty()) {
            // The TypeToken subclass gives Gson the element type, so entries parse as
            // ResultHistoryModel objects.
            val list: ArrayList<ResultHistoryModel> = GsonUtils.fromJson(history, ResultHistoryListType().type)
            // The newest entry goes first; at three the last (oldest) is dropped, e.g. [C,B,A]
            // becomes [D,C,B].
            if (list.size < 3) {
                list.add(0, addModel)
            } else {
                list.removeAt(list.size - 1)
                list.add(0, addModel)
            }
            history = GsonUtils.toJson(list)
        } else {
            // The first entry starts a one-element list.
            history = GsonUtils.toJson(mutableListOf(addModel))
        }
        // The updated JSON replaces the stored history.
        ModelStore.historyModel = history
    }

    companion object {
        /**
         * The extra keys must match those read in initView; the activity starts from the
         * application context.
         */
        fun start(filePath: String, description: String, isFastJump: Boolean? = false) {
            ActivityUtils.startActivity(Intent(Utils.getApp(), CommonResultActivity::class.java).apply {
                putExtra("extra_file_path", filePath)
                putExtra("extra_description", description)
                putExtra("is_fast_jump", isFastJump)
            })
        }
    }
}
