/*
 * Main screen whose bottom navigation bar is driven by a navigation host fragment in its layout.
 * initView first touches the lazy binding, which inflates and sets the layout, then links the bar
 * to the host's controller; initData runs MainInit afterwards.
 */
package com.calnedex.sss.activity

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.binding.MainNavBinding
import com.blankj.utilcode.util.ActivityUtils
import com.calnedex.common.ui.base.BaseActivity
import com.calnedex.sss.R
import utils.MainInit

class MainActivity : BaseActivity() {
    companion object {
        fun start() {
            ActivityUtils.startActivity(MainActivity::class.java)
        }
    }

    // 调用绑定类的 inflate 方法创建视图，并设置为内容视图
    private val binding by lazy {
        MainNavBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private lateinit var navHostFragment: NavHostFragment

    override fun initView() {
        setupBottomNav()
    }

    private fun setupBottomNav() {

        binding.navigation.itemIconTintList = null //显示图标原来的颜色
        binding.navigation.itemBackground =
            null

        // The host fragment can be found only once the layout is set, which the binding accesses
        // above have already done.
        navHostFragment =
            supportFragmentManager.findFragmentById(com.calnedex.sss.R.id.frag_nav) as NavHostFragment
        val navController = navHostFragment.navController
        binding.navigation.setupWithNavController(navController)

        binding.navigation.itemIconSize =
            this.resources.getDimensionPixelSize(R.dimen.dp_25) // 统一设置图标大小
    }

    override fun initData() {
        MainInit.run()

    }

}
