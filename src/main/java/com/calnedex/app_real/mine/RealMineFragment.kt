/*
 * Renders the "mine" screen: the nickname from stored user info, a circular avatar, and a VIP
 * button whose label and action depend on VipManager.isVip(). initView wires the click listeners
 * and loads the avatar, while loadData subscribes to RefreshMineEvent on the shared EventBus and
 * observes the view model's cancel result. Both onResume and that event call updateVipState, so
 * the VIP text is redrawn on either path. A VIP user confirms in a dialog before
 * viewModel.cancelRight runs, and a successful cancellation posts RefreshUserInfoEvent; a non-VIP
 * user is sent to a pay page.
 */
package com.calnedex.app_real.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.base.BaseFragment
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.jxzy.task.Manager
import com.jxzy.task.api.models.BindUserWechatReq
import com.calnedex.app_real.R
import com.calnedex.app_real.activity.PayWebViewActivity
import com.calnedex.app_real.activity.RealCommonWebActivity
import com.calnedex.app_real.databinding.RealFragmentMineBinding
import com.calnedex.app_real.model.event.RefreshUserInfoEvent
import com.calnedex.app_real.order.activity.RealBoughtOrderActivity
import com.calnedex.common.activity.AboutActivity
import com.calnedex.common.activity.PrivacyActivity
import com.calnedex.common.api.base.BaseResponse
import com.calnedex.common.model.UserInfoModel
import app.dialog.CancelConfirmDialog
import flowevent.AppViewModelStore
import flowevent.EventBus
import kotlinx.coroutines.Dispatchers
import app.misc.ToastUtil
import app.refresh.RefreshMineEvent
import tracker.TrackerSource
import util.SpUtil
import util.VipManager
import viewbinding.viewBinding
import app.pelvirio.viewmodel.RealMineViewModel

class RealMineFragment : BaseFragment(R.layout.real_fragment_mine), View.OnClickListener {
    
    private val TAG = "RealMineFragment"
    
    private val viewModel by viewModels<RealMineViewModel>()
    /**
     * Read once when the fragment instance is created, so the nickname reflects the stored record
     * at that moment; updateVipState reads the record again instead of using this field.
     */
    private val userInfo: UserInfoModel? = SpUtil.getInstance().getObject("user_info", UserInfoModel::class.java)
    private val binding by viewBinding(RealFragmentMineBinding::bind)
    
    override fun initView() {
        binding.clOrder.setOnClickListener(this)
        binding.clRefund.setOnClickListener(this)
        binding.clService.setOnClickListener(this)
        binding.clPrivacy.setOnClickListener(this)
        binding.clConnect.setOnClickListener(this)
        binding.clAbout.setOnClickListener(this)
        binding.tvOpenVip.setOnClickListener(this) // 添加开通VIP按钮点击事件
        // A missing stored record leaves the nickname text null, which the TextView shows as
        // empty.
        binding.tvNickName.text = userInfo?.name
        
        // 加载用户头像
        val request = ImageRequest.Builder(binding.ivAvatar.context)
            .data(R.mipmap.ic_avatar) // 使用应用内的默认头像资源
            .target(binding.ivAvatar)
            .transformations(CircleCropTransformation()) // 圆形裁剪
            .scale(Scale.FILL)
            .build()
        // Enqueueing loads asynchronously through the context's shared Coil loader, so the avatar
        // appears after initView has returned.
        binding.ivAvatar.context.imageLoader.enqueue(request)
    }
    
    override fun loadData() {
        // 使用AppViewModelStore注册事件监听
        AppViewModelStore.getViewModel(EventBus::class.java)
            .observe(
                this,
                RefreshMineEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Delivery is tied to the STARTED state on the main dispatcher, so the VIP views
                // are only touched while the fragment is visible.
                updateVipState()
            }

        viewModel.cancelRightResult.observe(this) { response: BaseResponse<Boolean> ->
            if (response.succ && response.data!!) {
                ToastUtil.showToast("解除成功")
                // Other observers of RefreshUserInfoEvent are notified through the same shared
                // EventBus instance that loadData subscribes on.
                AppViewModelStore.getViewModel(EventBus::class.java)
                    .postEvent(RefreshUserInfoEvent::class.java.name, RefreshUserInfoEvent(true), 0L)
            } else {
                ToastUtil.showToast("解除失败")
            }
        }
    }
    
    override fun onClick(v: View) {
        // Branches on the clicked view's id; the ids match the views given this listener in
        // initView.
        when (v.id) {
            R.id.tv_open_vip -> {
                if (VipManager.isVip()) {
                    CancelConfirmDialog(object : CancelConfirmDialog.ConfirmListener {
                        override fun onConfirm() {
                            val req = BindUserWechatReq().apply {
                                deviceId = Manager.getInstance().deviceId
                                code = ""
                                appCode = Manager.getInstance().appCode
                                userId = Manager.getInstance().uuid
                            }
                            // Runs only after the user confirms, so cancellation is never sent
                            // straight from the button click.
                            viewModel.cancelRight(req)
                        }

                        override fun cancel() {

                        }

                    }).apply {
                        // Showing through childFragmentManager ties the dialog to this fragment's
                        // lifecycle.
                        show(this@RealMineFragment.childFragmentManager, "CancelRightDialog")
                    }
                } else {
                    // 设置跟踪来源为"我的页面"
                    SpUtil.getInstance().put("tracker_order_entrance", TrackerSource.MINE.orderEntrance)

                    //跳转支付页面
                    if (SpUtil.getInstance().getBoolean("isStrategyA")) {
                        // The stored isStrategyA flag chooses between two stored pay URLs, after
                        // the order entrance has been recorded for tracking.
                        PayWebViewActivity.start(SpUtil.getInstance().getString("isPayUrlA"))
                    } else {
                        PayWebViewActivity.start(SpUtil.getInstance().getString("isPayUrlB"))
                    }
                }
            }
            R.id.clConnect -> PrivacyActivity.start(2, requireActivity())
            R.id.clPrivacy -> PrivacyActivity.start(1, requireActivity())
            R.id.clService -> PrivacyActivity.start(0, requireActivity())
            R.id.clOrder -> RealBoughtOrderActivity.startActivity()
            R.id.clRefund -> RealCommonWebActivity.start("退款服务", SpUtil.getInstance().getString("refund_url"))
            R.id.clAbout -> startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets a status change made on another screen, such as the pay
        // page, show on return.
        updateVipState()
    }

    private fun updateVipState() {
        if (VipManager.isVip()) {
            val userInfo = SpUtil.getInstance().getObject("user_info", UserInfoModel::class.java)
            if (userInfo != null) {
                // Keeps only the text before the first space, so a value shaped like "yyyy-MM-dd
                // HH:mm:ss" displays as its date part; split always returns at least one element,
                // so get(0) cannot fail.
                val date = userInfo.invalidTime?.split(" ")?.get(0) ?: userInfo.invalidTime
                binding.tvVipInfo.text = "超级会员 | 到期：$date"
            }

            binding.tvOpenVip.text = "解除权益"
            // The visibility is compared before it is set, so a view that already has the wanted
            // state is not set again.
            if (binding.ivVip.visibility != View.VISIBLE) {
                binding.ivVip.visibility = View.VISIBLE
            }
        } else {
            binding.tvVipInfo.text = "超级会员"
            binding.tvOpenVip.text = "立即开通"
            if (binding.ivVip.visibility == View.VISIBLE) {
                binding.ivVip.visibility = View.GONE
            }
        }
    }
}
