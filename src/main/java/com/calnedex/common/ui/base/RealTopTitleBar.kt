package com.calnedex.common.ui.base

import model.LanguageItem
import model.LanguageSpinnerAdapter

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.web.LanguageSettings

import com.calnedex.common.R
import com.skydoves.powerspinner.PowerSpinnerView

class RealTopTitleBar : FrameLayout {

    var llRoot: LinearLayout? = null
    var ivBack: ImageView? = null
    var tvTitle: TextView? = null
    var tvStatusBar: TextView? = null
    var tvSave: TextView? = null
    var spinnerView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_real_top_bar, this)

        llRoot = findViewById(R.id.ll_root)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvStatusBar = findViewById(R.id.status_bar)
        tvSave = findViewById(R.id.tv_save)
        spinnerView = findViewById(R.id.spinner_view)
        // The spinner stays hidden until bindSpinners shows it.
        spinnerView?.visibility = View.GONE

        ivBack?.let { back ->
            back.setOnClickListener {
                back.isClickable = false
                (context as Activity).finish()
                // Re-enable after a second to ignore repeated taps
                back.postDelayed({ back.isClickable = true }, 1000)
            }
        }
    }

    /**
     * Sets a custom back button click listener.
     * If the interceptor returns true, the default activity finish() is skipped.
     * @param activity The activity to finish if the interceptor is null or returns false.
     * @param interceptor Lambda returning true if the back action was handled.
     */
    fun setBackInterceptor(activity: Activity, interceptor: (() -> Boolean)?) {
        // This replaces the default listener set in init, so the init behaviour no longer applies.
        ivBack?.let { back ->
            back.setOnClickListener {
                // Repeated taps are ignored for 1000 ms, and the button is re-enabled even when
                // the interceptor handled the tap.
                back.isClickable = false
                // The activity finishes only when there is no interceptor or it returns false.
                if (interceptor == null || !interceptor.invoke()) {
                    activity.finish()
                }
                back.postDelayed({ back.isClickable = true }, 1000)
            }
        }
    }

    fun setStatusBarHeight(isShow: Boolean) {
        tvStatusBar?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    fun setSaveVisibility(visibility: Boolean?) {
        tvSave?.visibility = if (visibility == true) View.VISIBLE else View.GONE
    }


    fun setBackModel(model: Int?) {
        // A null model counts as 0, the black icon; any nonzero value gives the white icon.
        val m = model ?: 0
        ivBack?.setImageResource(
            if (m == 0) R.mipmap.ic_common_black_back else R.mipmap.ic_whtie_back
        )
    }

    // Mode 3 gives a white header with a dark title and back icon; any other mode the reverse
    fun setHeadBackgroundMode(type: Int?) {
        // A null type defaults to 3, the white header.
        val type = type ?: 3
        llRoot?.setBackgroundColor(context.resources.getColor(if (type == 3) R.color.white else R.color.color_FF212121))
        tvTitle?.setTextColor(context.resources.getColor(if (type == 3) R.color.color_FF212121 else R.color.white))
        setBackModel(if (type == 3) 0 else 1)
    }



    companion object

    // ===== Language Spinner Management =====

    /**
     * Binds two independent PowerSpinnerView instances to LanguageSettings.
     * Each spinner selection directly triggers validateAndProceed.
     *
     * @param initFromIndex Initial "from" spinner index, passed to LanguageSettings.updateSelection
     * @param initToIndex Initial "to" spinner index, passed to LanguageSettings.updateSelection
     * @param registerLifecycle Called with each spinner after it has been set up
     */
    fun bindSpinners(
        initFromIndex: Int?,
        initToIndex: Int?,
        registerLifecycle: (PowerSpinnerView)
        -> Unit
    ) {
        // 初始化默认语言选择
        LanguageSettings.updateSelection(initFromIndex, initToIndex)
        spinnerView?.let { view ->
            view.visibility = View.VISIBLE
            val leftSpinnerView = view.findViewById<PowerSpinnerView>(R.id.left_spinner_view)
            val rightSpinnerView = view.findViewById<PowerSpinnerView>(R.id.right_spinner_view)

            // Left spinner — source language
            leftSpinnerView.setSpinnerAdapter(LanguageSpinnerAdapter(leftSpinnerView))
            leftSpinnerView.setItems(LanguageSettings.languages)
            // The spinner starts at the index just stored by updateSelection.
            leftSpinnerView.selectItemByIndex(LanguageSettings.fromIndex)
            // The caller receives each spinner only after its adapter, items and starting index
            // are set.
            registerLifecycle(leftSpinnerView)
            // The new index is stored before validateAndProceed runs, so getFromIndex() inside
            // onProceed returns newIndex.
            leftSpinnerView.setOnSpinnerItemSelectedListener<LanguageItem> { oldIndex, _, newIndex, newItem ->
                LanguageSettings.fromIndex = newIndex
                LanguageSettings.validateAndProceed(
                    next = {
                        LanguageSettings.fromName = LanguageSettings.languageCodes[LanguageSettings.fromIndex]
                        LanguageSettings.fromLabel = newItem.Name
                    },
                    stop = { leftSpinnerView.selectItemByIndex(oldIndex) }
                )
            }

            // Right spinner — target language
            rightSpinnerView.setSpinnerAdapter(LanguageSpinnerAdapter(rightSpinnerView))
            rightSpinnerView.setItems(LanguageSettings.languages)
            rightSpinnerView.selectItemByIndex(LanguageSettings.toIndex)
            registerLifecycle(rightSpinnerView)
            rightSpinnerView.setOnSpinnerItemSelectedListener<LanguageItem> { oldIndex, _, newIndex, newItem ->
                LanguageSettings.toIndex = newIndex
                LanguageSettings.validateAndProceed(
                    next = {
                        LanguageSettings.toName = LanguageSettings.languageCodes[LanguageSettings.toIndex]
                        LanguageSettings.toLabel = newItem.Name
                    },
                    stop = { rightSpinnerView.selectItemByIndex(oldIndex) }
                )
            }
        }
    }

    /**
     * Dismisses both spinner dropdowns.
     */
    fun dismissSpinners() {
        // This does nothing when the layout has no spinner_view.
        spinnerView?.let { view ->
            val left = view.findViewById<PowerSpinnerView>(R.id.left_spinner_view)
            val right = view.findViewById<PowerSpinnerView>(R.id.right_spinner_view)
            left.dismiss()
            right.dismiss()
        }
    }

}
