/*
 * Shows a centred dialog from dialog_more_photo, with no title and a transparent background, that
 * only its two buttons can close. onCreateView styles the window before inflating and wiring the
 * buttons, and onStart sizes the window. Each button dismisses the dialog before calling its
 * listener method.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.calnedex.app_real.R

class MorePhotoDialog(
    private var onClickListener: OnConfirmListener
) : DialogFragment() {

    private fun bindButtons(parent: View) {
        parent.run {
            findViewById<View>(R.id.tv_esc).setOnClickListener {
                dismiss()
                onClickListener.cancel()
            }
            findViewById<View>(R.id.tv_confirm).setOnClickListener {
                dismiss()
                onClickListener.onConfirm()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature must be requested before any content is set, so this runs before
        // the view is returned. DialogFragment has already created the dialog at this point.
        configureWindow()
        val view = inflater.inflate(R.layout.dialog_more_photo, container, false)
        bindButtons(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val dm = DisplayMetrics()

        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width is 85% of the display width, so 1080 px gives 918; the height wraps the
        // content.
        dialog.window!!.setLayout((dm.widthPixels * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun configureWindow() {
        val params = dialog!!.window!!.attributes
        params.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = params
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Neither a touch outside the dialog nor Back cancels it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    interface OnConfirmListener {
        fun onConfirm()
        fun cancel()
    }
}
