/*
 * Shows the photo paths from an ApiCommonModel extra in a swipeable pager with a "current/total"
 * counter, then passes the model on to the generating screen. Launcher.start packs the model and
 * the back-lens flag into the intent. initView reads both before it calls setupPager and
 * setupNextButton, because those two depend on photoPaths and apiModel already being set. A back
 * press on the top bar is routed through a confirmation dialog, and confirming it returns
 * RESULT_OK to the activity that started this screen.
 */
package com.calnedex.app_real.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.pager.PhotoPagerAdapter
import app.ui.MorePhotoDialog
import app.ui.ZoomPageTransformer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calnedex.app_real.databinding.ActivityLookMorePhotoBinding
import com.calnedex.app_real.model.ApiCommonModel
import com.calnedex.common.ui.base.BaseActivity

class LookMorePhotoActivity : BaseActivity() {
    private var apiModel: ApiCommonModel? = null
    /**
     * This flag is only forwarded to PelviRioGeneratingActivity.start, and it stays false when the
     * intent has no such extra.
     */
    private var backLens: Boolean = false
    /**
     * The first access inflates the layout and calls setContentView, so the first use in initView
     * is what puts the layout on screen.
     */
    private val binding by lazy {
        ActivityLookMorePhotoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * initView replaces this empty list with the model's list, and both the adapter and the page
     * counter read that same list.
     */
    private var photoPaths: ArrayList<String> = ArrayList()

    override fun initView() {
        apiModel = intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        backLens = intent.getBooleanExtra("isBackLens", false)
        binding.topbar.setStatusBarHeight(true)
        binding.topbar.setTitle("多张导入")
        photoPaths = apiModel?.morePhotoFileArray!!
        // The counter starts at the first page, so four photos show "1/4" until onPageSelected
        // changes it.
        binding.number.text = "1/" + photoPaths.size
        setupPager()
        setupNextButton()
    }

    override fun initData() {
    }

    private fun setupPager() {
        val adapter = PhotoPagerAdapter(photoPaths)
        val transformer = ZoomPageTransformer()
        transformer.setEffects(true, true)
        binding.imagePager.setPageTransformer(transformer)
        binding.imagePager.setAdapter(adapter)
        binding.imagePager.setCurrentItem(0)
        // ViewPager2 keeps up to three pages on each side of the current page alive, so nearby
        // photos are already laid out for the zoom transformer.
        binding.imagePager.setOffscreenPageLimit(3)

        // 数字指示器随着滑动变化
        binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // position is zero-based, which is why one is added: the third page of five shows
            // "3/5".
            override fun onPageSelected(position: Int) {
                // 更新数字指示器
                binding.number.text = "${position + 1}/${photoPaths.size}"
            }
        })
    }

    private fun setupNextButton() {
        binding.nextBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // The button is disabled before the next screen starts and re-enabled 1000 ms
                // later, so a double tap cannot start PelviRioGeneratingActivity twice.
                view?.isClickable = false
                PelviRioGeneratingActivity.start(apiModel!!, 3, backLens)
                // RealCameraActivity is finished here along with this screen, so leaving the
                // generating screen does not go back to either of them.
                ActivityUtils.finishActivity(RealCameraActivity::class.java)
                finish()
                binding.nextBtn.postDelayed({
                    view?.isClickable = true
                }, 1000)
            }
        })

        // The top-bar back action opens MorePhotoDialog. Only onConfirm sets RESULT_OK and closes
        // the screen; cancel leaves the screen open.
        binding.topbar.setBackInterceptor(this, {
            val dialog = MorePhotoDialog(object : MorePhotoDialog.OnConfirmListener {
                override fun onConfirm() {
                    setResult(RESULT_OK)
                    finish()
                }

                override fun cancel() {
                }
            })
            dialog.show(supportFragmentManager, "SplashDialog")
            true
        })
    }

    companion object Launcher {
        fun start(activity: Activity, apiCommonModel: ApiCommonModel, isBackLens: Boolean?, requestCode: Int) {
            val intent = Intent(Utils.getApp(), LookMorePhotoActivity::class.java).apply {
                putExtra("apiCommonModel", apiCommonModel)
                // A null flag is stored as false, which matches the default that initView uses
                // when it reads the extra.
                putExtra("isBackLens", isBackLens ?: false)
            }
            // The screen is started for a result with the caller's requestCode, so the caller
            // receives the RESULT_OK set after a confirmed back press.
            ActivityUtils.startActivityForResult(activity, intent, requestCode)
        }
    }
}
