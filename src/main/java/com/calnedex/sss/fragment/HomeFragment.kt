/*
 * Lets the user start one of four camera-based tasks and shows saved results as a history list.
 * The history lives as a JSON string in ModelStore.historyModel. onResume parses that string into
 * a list each time the screen returns. It then shows either the list or the sectionTwo
 * placeholder. HistoryDeleteListener edits that same list and writes it back as JSON, so the next
 * onResume reflects the deletion.
 */
package com.calnedex.sss.fragment

import analytics.AnalyticsTracker
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.calnedex.app_real.model.ResultHistoryModel
import com.calnedex.sss.R
import com.calnedex.sss.activity.CameraActivity
import constants.ResultCode
import app.binding.ScrollListLayoutBinding
import pelriNex.ResultHistoryAdapter
import util.SpUtil
import com.google.gson.reflect.TypeToken
import app.misc.ModelStore
import viewbinding.viewBinding

/**
 * Each home icon saves a result code in ModelStore, opens the camera screen, logs a page-show
 * event and stores a title under "result_title_fake".
 */
class HomeFragment : BaseFragment(R.layout.fragment_home), View.OnClickListener {
    private val binding by viewBinding(ScrollListLayoutBinding::bind)
    /**
     * Set only in onResume, and only when the parsed list is non-empty; HistoryDeleteListener
     * reaches it through the fragment reference.
     */
    private var adapter: ResultHistoryAdapter? = null

    override fun initView() {
        binding.iconTwo.setOnClickListener(this)
        binding.iconFour.setOnClickListener(this)
        binding.iconThree.setOnClickListener(this)
        binding.iconOne.setOnClickListener(this)
        // Only the layout manager is set here; the adapter is attached later in onResume.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }
    override fun loadData() {}

    private fun startCamera(resultCode: Int) {
        // The selected task code is stored in the shared ModelStore field before the camera screen
        // is launched.
        ModelStore.funEnterType = resultCode
        CameraActivity.start()
    }
    override fun onClick(v: View) {
        // The code numbers do not follow icon order: icon_One sends THREE_CODE, icon_Two
        // SEVEN_CODE, icon_Three FOUR_CODE and icon_Four EIGHT_CODE. Any other id does nothing.
        when (v.id) {
            R.id.icon_One -> {
                startCamera(ResultCode.THREE_CODE.code)
                AnalyticsTracker.trackPageShow("拍照翻译加载动画")
                SpUtil.getInstance().putString("result_title_fake", "拍照翻译")
            }
            R.id.icon_Two -> {
                startCamera(ResultCode.SEVEN_CODE.code)
                AnalyticsTracker.trackPageShow("食物识别加载动画")
                SpUtil.getInstance().putString("result_title_fake", "食物识别")
            }
            R.id.icon_Three -> {
                startCamera(ResultCode.FOUR_CODE.code)
                AnalyticsTracker.trackPageShow("文字识别加载动画")
                SpUtil.getInstance().putString("result_title_fake", "文字识别")
            }
            R.id.icon_Four -> {
                startCamera(ResultCode.EIGHT_CODE.code)
                AnalyticsTracker.trackPageShow("去除手写加载动画")
                SpUtil.getInstance().putString("result_title_fake", "去除手写")
            }
        }
    }

    override fun onResume() {
        // A new adapter is built on every resume, so entries saved while another screen was open
        // appear here.
        super.onResume()
        if (ModelStore.historyModel.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ResultHistoryModel objects instead of maps.
            val listType = object : TypeToken<ArrayList<ResultHistoryModel>>() {}.type
            val historyList: ArrayList<ResultHistoryModel> = Gson().fromJson(ModelStore.historyModel, listType)
            // A stored "[]" passes the string check above but parses to an empty list, so it lands
            // here and shows the placeholder.
            if (historyList.isNotEmpty()) {
                binding.sectionTwo.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // The same historyList instance goes to the adapter and to the delete listener.
                adapter = ResultHistoryAdapter(historyList, HistoryDeleteListener(historyList, this))
                binding.recyclerView.adapter = adapter
            } else {
                binding.sectionTwo.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        } else {
            binding.sectionTwo.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * A nested class, not inner, so it takes the fragment explicitly to reach its adapter and
     * binding.
     */
    private class HistoryDeleteListener(
        private val list: ArrayList<ResultHistoryModel>,
        private val fragment: HomeFragment,
    ) : ResultHistoryAdapter.DeleteListener {
        override fun delete(position: Int) {
            // The position is resolved to a model first; both removals below then go by value.
            val model = list[position]
            fragment.adapter?.remove(model)
            list.remove(model)
            // After the last item is removed, this stores "[]", which onResume later treats as an
            // empty history.
            ModelStore.historyModel = GsonUtils.toJson(list)
            // The placeholder appears only when the last entry is deleted; otherwise the list
            // stays visible.
            if (list.isEmpty()) {
                fragment.binding.sectionTwo.visibility = View.VISIBLE
                fragment.binding.recyclerView.visibility = View.GONE
            }
        }
    }
}
