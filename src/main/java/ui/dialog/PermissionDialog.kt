/*
 * Shows a centered, untitled permission prompt as a DialogFragment with a transparent background,
 * sized to 85% of the screen width. The caller passes the message text and a PermissionListener.
 * Each of the two buttons dismisses the dialog first and then reports the choice.
 */
package ui.dialog

import android.app.ActionBar
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calnedex.common.R

class PermissionDialog(
    private val content: String,
    private val listener: PermissionListener
) : DialogFragment() {

    /**
     * onAgree fires for tv_agree and cancel fires for tv_cancel; neither fires when the dialog is
     * dismissed any other way.
     */
    interface PermissionListener {
        fun onAgree()
        fun cancel()
    }

    fun bindViews(view: View) {
        view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            dismiss()
            listener.onAgree()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener.cancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window setup runs before inflation because requestFeature must come before the window's
        // content is set; the !! calls throw if the dialog does not exist yet.
        setupWindow()

        return inflater.inflate(R.layout.dialog_permission, container, false).apply {
            bindViews(this)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { alertDialog ->
            // 获取屏幕宽度
            val displayMetrics = DisplayMetrics().apply {
                activity?.windowManager?.defaultDisplay?.getMetrics(this)
            }
            // For example, a 1080-pixel-wide display gives 918 pixels; if activity is null the
            // metrics stay zero, so the width becomes 0.
            val width = (displayMetrics.widthPixels * 0.85).toInt()

            // 设置 Dialog 的宽度
            alertDialog.window!!.setLayout(
                width,
                ActionBar.LayoutParams.WRAP_CONTENT
            )

        }
    }

    fun setupWindow() {
        val window = dialog?.window
        val attrs = window!!.attributes
        attrs.gravity = Gravity.CENTER
        dialog?.window!!.attributes = attrs
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
