/*
 * A title bar view that inflates a fixed layout and keeps references to its back button, title,
 * status bar spacer, save text and a language spinner area that starts hidden. Its setters switch
 * these between visible and gone or change their colors. The back button finishes the hosting
 * Activity, so the view's context must be an Activity. bindSpinners shows the spinner area and
 * links the left spinner to the from-language fields and the right spinner to the to-language
 * fields in LanguageSettings. releaseSpinners dismisses both spinners.
 */
package com.calnedex.common.ui.base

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
import model.LanguageItem
import model.LanguageSpinnerAdapter

class TopTitleBar : FrameLayout {
    var llRoot: LinearLayout? = null
    var ivBack: ImageView? = null
    var tvTitle: TextView? = null
    var tvStatusBar: TextView? = null
    var tvSave: TextView? = null

    var spinnerView: View? = null

    constructor (context: Context) : this(context, null)
    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this as the root attaches the layout's children directly to this FrameLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_top_bar, this)
        this.llRoot = findViewById<LinearLayout>(R.id.ll_root)
        this.ivBack = findViewById<ImageView>(R.id.iv_back)
        this.tvTitle = findViewById<TextView>(R.id.tv_title)
        this.tvStatusBar = findViewById<TextView>(R.id.status_bar)
        this.tvSave = findViewById<TextView>(R.id.tv_save)

        spinnerView = findViewById(R.id.spinner_view)

        // The spinner area stays hidden until bindSpinners makes it visible.
        spinnerView?.visibility = GONE

        this.ivBack?.let { backView ->
            backView.setOnClickListener {
                // prevent fast clicking
                backView.isClickable = false
                (getContext() as Activity).finish()

                // Clicks come back 1000 ms later through the view's message queue.
                backView.postDelayed({
                    backView.isClickable = true
                }, 1000L)
            }
        }
    }

    fun bindSpinners(
        leftSpinnerIndex: Int? = null,
        rightSpinnerIndex: Int? = null,
        registerLifecycle: (PowerSpinnerView) -> Unit
    ) {
        // This runs before fromIndex and toIndex are read below, so any indices given here become
        // the spinners' starting selections.
        LanguageSettings.updateSelection(leftSpinnerIndex, rightSpinnerIndex)

        spinnerView?.let { spinnerLayout ->
            spinnerLayout.visibility = VISIBLE

            // on a rejected selection the spinner goes back to its previous item
            fun bindSpinner(spinner: PowerSpinnerView, initialIndex: Int, updateState: (Int) -> Unit, onAccepted: (LanguageItem) -> Unit) {
                spinner.apply {
                    setSpinnerAdapter(LanguageSpinnerAdapter(this))
                    setItems(LanguageSettings.languages)
                    selectItemByIndex(initialIndex)

                    // registerLifecycle is called once for each spinner, after its items and
                    // starting item are set and before its listener is attached.
                    registerLifecycle(this)

                    setOnSpinnerItemSelectedListener<LanguageItem> { oldIndex, _, newIndex, newItem ->
                        updateState(newIndex)
                        // updateState has already stored newIndex, so the index field keeps it
                        // whether or not validation accepts the change. Only an accepted change
                        // writes the name and label, and a rejected one reselects oldIndex.
                        LanguageSettings.validateAndProceed({
                            onAccepted(newItem)
                        }, {
                            selectItemByIndex(oldIndex)
                        })
                    }
                }
            }

            val leftSpinner = spinnerLayout.findViewById<PowerSpinnerView>(R.id.left_spinner_view)
            val rightSpinner = spinnerLayout.findViewById<PowerSpinnerView>(R.id.right_spinner_view)

            // The accept callback looks up the code by fromIndex, which updateState has just set.
            // Picking item 2 sets fromIndex to 2 and fromName to languageCodes[2]. The right
            // spinner below does the same with the to-fields.
            bindSpinner(leftSpinner, LanguageSettings.fromIndex,
                        { LanguageSettings.fromIndex = it }) { newItem ->
                LanguageSettings.fromName = LanguageSettings.languageCodes[LanguageSettings.fromIndex]
                LanguageSettings.fromLabel = newItem.Name
            }
            bindSpinner(rightSpinner, LanguageSettings.toIndex,
                        { LanguageSettings.toIndex = it }) { newItem ->
                LanguageSettings.toName = LanguageSettings.languageCodes[LanguageSettings.toIndex]
                LanguageSettings.toLabel = newItem.Name
            }
        }
    }

    /**
     * Null or 0 gives the black arrow. Any other value, such as MODEL_BACK_IMAGE_WHITE (1), gives
     * the white one.
     */
    fun setBackModel(model: Int?) {
        val model = model ?: 0
        val drawableResId = if (model == 0) {
            R.mipmap.ic_left_back_black
        } else {
            R.mipmap.ic_whtie_back
        }

        ivBack?.setImageResource(drawableResId)
    }

    /**
     * A null argument counts as false and hides the button.
     */
    fun setBackVisible(visible: Boolean?) {
        ivBack?.visibility = if (visible == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only WHITE_BG_DARK_FONT (3), which is also the default for null, gives a white background,
     * dark title and black back icon. Any other value gives a dark background, white title and
     * white icon.
     */
    fun setHeadBackgroundMode(mode: Int?) {
        val modeValue = mode ?: HeadBackgrounModel.WHITE_BG_DARK_FONT

        llRoot?.setBackgroundColor(getContext().resources.getColor(
            if (modeValue == HeadBackgrounModel.WHITE_BG_DARK_FONT) {
                R.color.white
            } else {
                R.color.color_FF212121
            }
        ))

        tvTitle?.setTextColor(getContext().resources.getColor(
            if (modeValue == HeadBackgrounModel.WHITE_BG_DARK_FONT) {
                R.color.color_FF212121
            } else {
                R.color.white
            }
        ))

        val backModelValue = if (modeValue == HeadBackgrounModel.WHITE_BG_DARK_FONT) {
            MODEL_BACK_IMAGE_BLACK
        } else {
            MODEL_BACK_IMAGE_WHITE
        }
        setBackModel(backModelValue)
    }

    /**
     * A null argument hides the save text.
     */
    fun setSaveVisibility(visible: Boolean?) {
        tvSave?.visibility = if (visible == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only switches the status bar spacer between visible and gone. It does not set any height.
     */
    fun setStatusBarHeight(heightVisible: Boolean) {
        tvStatusBar?.visibility = if (heightVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    /**
     * Closes any open spinner popups. The spinner area stays visible, and listeners and
     * LanguageSettings values are left unchanged.
     */
    fun releaseSpinners() {
        spinnerView?.let { spinnerLayout ->
            val leftSpinner = spinnerLayout.findViewById<PowerSpinnerView>(R.id.left_spinner_view)
            val rightSpinner = spinnerLayout.findViewById<PowerSpinnerView>(R.id.right_spinner_view)

            leftSpinner.dismiss()
            rightSpinner.dismiss()
        }
    }

    /**
     * Only the light mode has a named value here. setHeadBackgroundMode treats every other number
     * as the dark mode.
     */
    object HeadBackgrounModel {
        const val WHITE_BG_DARK_FONT = 3
    }

    companion object {
        const val MODEL_BACK_IMAGE_BLACK = 0
        const val MODEL_BACK_IMAGE_WHITE = 1
    }
}
