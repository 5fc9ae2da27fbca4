/*
 * Base activity that fills a TabLayout with custom tab views and attaches a listener that
 * recolours the tab labels and routes each selection by VIP status. setupTabLayout must be called
 * with the TabLayout; only ONE_CODE adds the tabs, through addTabs. The listener then reads each
 * tab's custom view, so it relies on the layout that addTabs inflates. Subclasses react to a
 * selection through the two abstract callbacks.
 */
package com.calnedex.common.ui.widgets

import constants.ResultCode

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.calnedex.common.R
import com.calnedex.common.ui.base.BaseActivity

import util.VipManager

abstract class BaseTabLayout : BaseActivity() {
    /**
     * Tab标题
     *
     */
    val tabTitles = arrayOf(
        "单张",
        "多张"
    )

    /**
     * 设置TabLayout
     *
     */
    fun setupTabLayout(tabLayout: TabLayout, code: Int) {
        // Only ONE_CODE builds tabs; the other known codes and any unknown code add none, but the
        // listener below is attached in every case.
        when (code) {
            ResultCode.ONE_CODE.code -> {
                addTabs(tabLayout)
            }
            ResultCode.TWO_CODE.code -> {
            }
            ResultCode.THREE_CODE.code -> {
            }
            ResultCode.FOUR_CODE.code -> {
            }
        }
        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabUnselected(tab: Tab?) {
                if (tab != null) {
                    // The colour updates assume the custom view inflated by addTabs, which holds
                    // tv_tab_name.
                    val customView = tab.customView
                    val textView = customView?.findViewById<TextView>(R.id.tv_tab_name)
                    textView!!.setTextColor(resources.getColor(R.color.white))
                }
            }

            override fun onTabSelected(tab: Tab?) {
                if (tab != null) {
                    val customView = tab.customView
                    val textView = customView?.findViewById<TextView>(R.id.tv_tab_name)
                    textView!!.setTextColor(resources.getColor(R.color.color_FF1DC67F))
                    // Only VIP users reach onTabPositionSelected. A non-VIP user's selection of tab 1
                    // is pushed back to tab 0 and gets onDefaultTabSelected once.
                    if (VipManager.isVip() && tab.position == 1) {
                        onTabPositionSelected(tab.position)
                    } else if (VipManager.isVip() && tab.position == 0) {
                        onTabPositionSelected(tab.position)
                    } else if (tab.position != 0) {
                        // Selecting tab 0 calls this listener again with position 0, which matches
                        // no branch for a non-VIP user, so the redirect does not loop.
                        tabLayout.getTabAt(0)?.select()
                        onDefaultTabSelected()
                    }
                }
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
    }


    /**
     * 设置TabLayout
     *
     */
    fun addTabs(tabLayout: TabLayout) {
        // Example with the two titles: index 0 starts green with its VIP badge hidden, and index 1
        // starts white with the badge shown. These match the listener's selected and unselected
        // colours.
        tabTitles.forEachIndexed { index, element ->
            val newTab = tabLayout.newTab()
            val customView = layoutInflater.inflate(R.layout.layout_tab_item, null)
            val tvTabName = customView.findViewById<TextView>(R.id.tv_tab_name)
            val ivTabVip = customView.findViewById<ImageView>(R.id.iv_tab_vip)
            tvTabName.text = element
            if (index == 0) {
                tvTabName.setTextColor(resources.getColor(R.color.color_FF1DC67F))
                ivTabVip.visibility = View.GONE
            } else {
                tvTabName.setTextColor(resources.getColor(R.color.white))
                ivTabVip.visibility = View.VISIBLE
            }
            // The listener finds tv_tab_name through this custom view, so a tab without it would
            // not be recoloured.
            newTab.customView = customView
            tabLayout.addTab(newTab)
        }
    }

    /**
     * Called for positions 0 and 1, and only when VipManager reports VIP.
     */
    abstract fun onTabPositionSelected(position: Int)

    /**
     * Called after a non-VIP selection of any non-zero tab has been pushed back to tab 0.
     */
    abstract fun onDefaultTabSelected()
}
