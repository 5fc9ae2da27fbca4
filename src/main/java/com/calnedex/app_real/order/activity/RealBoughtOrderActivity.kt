/*
 * Screen that lists bought orders in a vertical RecyclerView. Setup shows a loading indicator and
 * observes the view model's orders and error streams. initData asks the view model to load, and
 * either stream dismisses the indicator, with successful data passed to the adapter.
 */
package com.calnedex.app_real.order.activity

import app.order.BoughtOrderAdapter
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.calnedex.app_real.R
import com.calnedex.app_real.databinding.ActivityRealBoughtOrderBinding
import com.calnedex.common.model.BoughtOrderModel
import com.calnedex.common.ui.base.BaseActivity
import EldaRel.BoughtRecordViewModel

class RealBoughtOrderActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so nothing is shown
     * until binding is first touched.
     */
    val binding: ActivityRealBoughtOrderBinding by lazy {
        ActivityRealBoughtOrderBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val viewModel by viewModels<BoughtRecordViewModel>()

    /**
     * boughtOrders is assigned when the activity is constructed, before this lazy block can run,
     * so the adapter never receives an uninitialized list.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BoughtOrderAdapter(boughtOrders)
    }

    private var boughtOrders: MutableList<BoughtOrderModel> = mutableListOf()

    override fun initView() {
        binding.titleBar.setTitle(
            resources.getString(R.string.bought_order_activity)
        )

        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setHeadBackgroundMode(3)

        showLoading()
        viewModel.orders.observe(this) {
            dismissLoading()
            // A failed result leaves the current list unchanged; only the loading indicator is
            // dismissed.
            when (it.succ) {
                true -> adapter.submitList(it.data)
                false -> {}
            }
        }

        viewModel.error.observe(this) {
            dismissLoading()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.loadOrders()
    }

    companion object {
        fun startActivity() {
            ActivityUtils.startActivity(RealBoughtOrderActivity::class.java)
        }
    }
}
