/*
 * Runs the app's main screen, which holds a bottom navigation bar driven by a navigation host.
 * initView sets the status bar, builds navigation (choosing one of two graphs and menus) and
 * prepares a reward ad manager. initData registers observers on the view model, then sends the
 * user-create request and a config request. Their results are written to SpUtil. A bus event can
 * resend the user request, and onDestroy unregisters that event and releases the tracking SDK and
 * the ad manager.
 */
package com.calnedex.app_real.activity

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ad.AdCallbackHandler
import app.pelvirio.viewmodel.RealMainViewModel
import app.refresh.RefreshMineEvent
import app.sdk.AppSdk
import app.ui.FixFragmentNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.jxzy.task.Manager
import com.calnedex.app_real.R
import com.calnedex.app_real.databinding.ActivityRealMainBinding
import com.calnedex.app_real.model.event.RefreshUserInfoEvent
import com.calnedex.common.R.dimen
import com.calnedex.common.model.ConfigModelReq
import com.calnedex.common.model.CreateUserReq
import com.calnedex.common.model.ReYunBean
import com.calnedex.common.ui.base.BaseActivity
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport
import ads.interstitial.RewardAdManager
import flowevent.AppViewModelStore
import flowevent.EventBus
import util.AppLogger
import util.StatusBarHelper
import util.SpUtil
import utils.MainInit
import concurrent.DispatcherProvider

class RealMainActivity : BaseActivity() {

    /**
     * The content view is set only when binding is first read, which happens in setupNavigation
     * during initView.
     */
    private val binding by lazy { ActivityRealMainBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val viewModel: RealMainViewModel by viewModels()

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var adManager: RewardAdManager

    companion object {
        fun start() {
            ActivityUtils.startActivity(RealMainActivity::class.java)
        }
    }

    /**
     * The custom navigator is added before any setGraph call, so it is already in the navigator
     * provider when the graph is inflated.
     */
    private fun setupNavigation() {
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.itemBackground = null
        // This cast throws ClassCastException if the view with this id is not a NavHostFragment.
        // initView catches that, which leaves navHostFragment uninitialized.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.real_nav_host_fragment) as NavHostFragment
        navHostFragment.navController.navigatorProvider.addNavigator(
            FixFragmentNavigator(
                this, supportFragmentManager, navHostFragment.id
            )
        )
        binding.bottomNavigationView.setupWithNavController(navHostFragment.navController)
        binding.bottomNavigationView.itemIconSize =
            resources.getDimensionPixelSize(dimen.dp_25)
        // The money graph and menu are used only when the SDK is enabled and Manager holds a main
        // instance. Otherwise the default graph is kept alongside the menu inflated from the
        // layout.
        if (AppSdk.isEnabled() && Manager.getInstance().main != null) {
            navHostFragment.navController.setGraph(R.navigation.real_nav_graph_money)
            // The existing menu is cleared before the money menu is inflated, so items from the
            // two menus do not pile up.
            binding.bottomNavigationView.menu.clear(); // 先清空菜单
            binding.bottomNavigationView.inflateMenu(R.menu.real_bottom_nav_menu_money)
            // 默认显示赚钱页面
            navHostFragment.navController.navigate(R.id.taskMainFragment)
        } else {
            navHostFragment.navController.setGraph(R.navigation.real_nav_graph)
        }
    }

    private fun initAdManager() {
        adManager = RewardAdManager(this, false, object : AdCallbackHandler {
            override fun onAdOpen() {
                AppLogger.logEvent("onShowFail")
                dismissLoading()
            }

            override fun onAdClose() {
                AppLogger.logEvent("onAdClose")
                goToCamera()
            }

            override fun onAdAgree() {
            }
        })
    }

    override fun initData() {
        MainInit.run()

        // On success this stores the user data, the VIP flag (isMember equal to "1") and the
        // phone-bound flag (isBindPhone equal to 1). It then posts a refresh event and sets two
        // fixed flags.
        viewModel.userInfoResult.observe(this) {
            if (it.succ) {
                SpUtil.getInstance().put("user_info", it.data)
                SpUtil.getInstance().put("is_vip", "1" == it.data.isMember)
                SpUtil.getInstance().put("is_bind_phone", 1 == it.data.isBindPhone)

                AppViewModelStore.getViewModel(EventBus::class.java)
                    .postEvent(
                        RefreshMineEvent::class.java.name, RefreshMineEvent(true), 0L
                    )

                SpUtil.getInstance().put("is_not_new_people", true)
                SpUtil.getInstance().put("not_show_interstitial_flag", true)
                // onResume is called directly on every attached fragment, so it runs after the
                // preference writes above.
                supportFragmentManager.fragments.forEach {
                    it.onResume()
                }
            }
        }

        submitCreateUser()

        viewModel.configResult.observe(this) {
            if (it.succ) {
                SpUtil.getInstance().put("config_info", it.data)
                // The refund URL is set to profileValue only if the returned key is "refund_url".
                // Any other key stores an empty string, which overwrites a previous value.
                SpUtil.getInstance().put(
                    "refund_url",
                    if ("refund_url" == it.data.profileKey) it.data.profileValue else ""
                )
                AppLogger.logInfo(it.data.profileValue)
            }
        }

        viewModel.getConfigInfo(ConfigModelReq("033", "refund_url"))

        // Only events whose refresh flag is true resend the user request. Events are collected on
        // the main dispatcher while the activity is at least STARTED.
        AppViewModelStore.getViewModel(EventBus::class.java)
            .observe(
                this@RealMainActivity,
                RefreshUserInfoEvent::class.java.name,
                Lifecycle.State.STARTED,
                DispatcherProvider.main,
                false
            ) { event: RefreshUserInfoEvent ->
                if (event.refresh) {
                    submitCreateUser()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        Tracking.exitSdk()
        adManager.destroy()
        AppViewModelStore.getViewModel(EventBus::class.java)
            .unregister(RefreshUserInfoEvent::class.java.name)

    }

    override fun onResume() {
        super.onResume()
        // When the SDK is disabled, the task tab is removed every time the activity resumes.
        // Removing an id that is not in the menu leaves the menu unchanged.
        if (!AppSdk.isEnabled()) {
            try {
                binding.bottomNavigationView.menu.removeItem(R.id.taskMainFragment)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this, true)
        try {
            setupNavigation()
        } catch (e: ClassCastException) {
            CrashReport.postCatchedException(e)
        }
        initAdManager()
    }


    private fun goToCamera() {
        dismissLoading()
        RealCameraActivity.launch()
    }

    private fun submitCreateUser() {
        val imei = SpUtil.getInstance().getString("oaIdOrImei")
        // The stored isGenuine boolean is sent as "1" when true and "2" otherwise.
        val isGenuine = if (SpUtil.getInstance().getBoolean("isGenuine")) "1" else "2"
        val attributionJson = SpUtil.getInstance().getString("attribution")
        // The attribution result is read from the stored JSON. "organic" and an empty stored
        // string both become the same fixed label, and any other result is sent as is.
        val attribution =
            if (!TextUtils.isEmpty(attributionJson)) GsonUtils.fromJson(
                attributionJson,
                ReYunBean::class.java
            ).info.result.let { if ("organic" == it) "自然量" else it } else "自然量"
        val phoneInfo =
            DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        val os = "安卓" + DeviceUtils.getSDKVersionName()
        // The device code is empty when the stored id equals the Android ID, for example when both
        // are "abc". Otherwise the stored id is sent.
        val deviceCode = if (imei == DeviceUtils.getAndroidID()) "" else imei
        // If the isStrategyA flag is true the strategy is "A". A missing or false flag gives "B".
        val strategy = if (SpUtil.getInstance().getBoolean("isStrategyA", false)) "A" else "B"
        viewModel.createUserOrQuery(
            CreateUserReq(
                "033",
                imei,
                isGenuine,
                phoneInfo,
                os,
                "V1.0.3",
                attribution,
                deviceCode,
                DeviceUtils.getAndroidID(),
                strategy
            )
        )
    }
}
