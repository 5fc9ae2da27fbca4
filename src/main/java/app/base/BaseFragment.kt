/*
 * Base fragment that inflates layoutId, runs initView then loadData once its view exists, and
 * tracks resume and view-creation flags that consumeVisibleState clears together.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ui.dialog.LoadingDialog

abstract class BaseFragment(@LayoutRes val layoutId: Int) : Fragment(layoutId){

    /**
     * Assigned in onCreate by casting the context, so reading it earlier throws, and a host that
     * is not a FragmentActivity fails with a cast error.
     */
    lateinit var mContext: FragmentActivity

    var visible: Boolean =false
    var viewCreated: Boolean = false
    var resumed: Boolean = false
    var contentView: View? =null

    var loadingDialog:LoadingDialog? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context as FragmentActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView =null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        visible = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        visible = true
        consumeVisibleState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        initView()
        loadData()
        consumeVisibleState()
    }

    /**
     * On first start onViewCreated finds visible false, then onResume makes both flags true and
     * this clears them; later resumes leave visible true because viewCreated is already false.
     */
    fun consumeVisibleState() {
        if (viewCreated && visible) {
            viewCreated = false
            visible = false
        }
    }

    /**
     * Posts to the UI thread, so it may be called from any thread.
     */
    fun dismissLoading() {
        mContext.runOnUiThread {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }

            }
            loadingDialog  = null
        }
    }

    abstract fun loadData()
    abstract fun initView()
}
