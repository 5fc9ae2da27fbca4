/*
 * Presents the same dialog_permission layout as a PermissionX RationaleDialogFragment that is
 * centered, untitled, transparent and 85% of the screen wide. onCreateView configures the window,
 * inflates the layout and binds the content text and button views. The base class then reads those
 * views through the overrides.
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
import com.calnedex.common.R
import com.permissionx.guolindev.dialog.RationaleDialogFragment

/**
 * This supplies its permissions and its agree and cancel views to RationaleDialogFragment through the
 * overrides.
 */
class PermissionListDialog(
    private val content: String,
   private val permissions: List<String>
) : RationaleDialogFragment() {

    /**
     * These are null until bindViews runs inside onCreateView; the button getters force-unwrap
     * them and throw if they are called earlier.
     */
    private var agreeView: TextView? = null
    private var cancelView: TextView? = null

    /**
     * Returns the constructor's list unchanged, with no filtering or deduplication.
     */
    override  fun getPermissionsToRequest():List<String>{
        return permissions
    }

    override fun getNegativeButton(): View {
        return cancelView!!
    }

    override fun getPositiveButton(): View {
        return agreeView!!
    }

    fun bindViews(view: View) {
        view.findViewById<TextView>(R.id.tv_content).text = content
         // Unlike PermissionDialog, this sets no click listeners; the views are only stored for
         // the button overrides.
         agreeView = view.findViewById(R.id.tv_agree)
         cancelView = view.findViewById(R.id.tv_cancel)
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must come before inflation, because requestFeature is only accepted before the
        // window content is set.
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
            // The width is 85% of widthPixels, truncated, so a 720-pixel display yields 612; the
            // height wraps the content.
            val width = (displayMetrics.widthPixels * 0.85).toInt()

            // 设置 Dialog 的宽度
            alertDialog.window!!.setLayout(
                width,
                ActionBar.LayoutParams.WRAP_CONTENT
            )

        }
    }
}
