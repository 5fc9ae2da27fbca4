/*
 * Shows a centered, untitled confirm-or-cancel dialog whose two buttons close it and then report
 * the choice to a ConfirmListener given at construction. onCreateView sets up the window before it
 * inflates the layout and wires both buttons through the companion handlers. onStart then widens
 * the window to a share of the screen width. Each click dismisses the dialog before it calls the
 * listener.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.calnedex.app_real.R

@Suppress("DEPRECATION")
class CancelConfirmDialog(onClickListener: ConfirmListener) : DialogFragment() {


    /**
     * Receives the result; it can be replaced after construction and is read only when a button is
     * clicked.
     */
    var listener: ConfirmListener = onClickListener

    companion object {

        @JvmStatic
        fun onAgreeClicked(dialog: CancelConfirmDialog, view: View) {
            dialog.dismiss()
            dialog.listener.onConfirm()
        }

        @JvmStatic
        fun onCancelClicked(dialog: CancelConfirmDialog, view: View) {
            dialog.dismiss()
            dialog.listener.cancel()
        }

    }

    interface ConfirmListener{
        fun onConfirm()
        fun cancel()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        //设置没有标题
        configureWindow()

        val view = inflater.inflate(R.layout.dialog_real_cancel_right, container, false)
        setupButtons(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            val dialogWindow = dialog.window
            // The width is 85% of the display, so 1080 px gives 918 px; with no activity the
            // metrics stay zero, and so does the width.
            dialogWindow!!.setLayout((dm.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }



    fun setupButtons(view: View) {
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { v -> onCancelClicked(this@CancelConfirmDialog, v) }
        view.findViewById<View>(R.id.tv_agree).setOnClickListener { v -> onAgreeClicked(this@CancelConfirmDialog, v) }
    }

    /**
     * 显示的属性设置
     */
    fun configureWindow(){

        val window = dialog?.window
        val attributeParams = window!!.attributes
        //设置dialog的位置在中央
        attributeParams.gravity = Gravity.CENTER
        dialog?.window!!.attributes = attributeParams

        //去掉Dialog的标题
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Only outside touches are blocked; the back key can still dismiss the dialog, and then
        // neither listener method is called.
        dialog?.setCanceledOnTouchOutside(false)

        //背景设置为透明
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
