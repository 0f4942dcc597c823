/*
 * Shows a searchable list of time zones grouped by city initial, with an A–Z quick bar and a
 * letter index list. allZones is the list that CityAdapter displays. The search, scroll, letter
 * and data observer handlers each receive this activity so they can work on that list and the
 * views. A back press shows the "mytoolc" ad and finishes the activity in its callback. onResume
 * preloads that same placement.
 */
package com.my.tools.ui

import ad.cache.AdManager
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import callbacks.NoOpCallbacks
import app.callbacks.SwitchCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.my.tools.MyApp
import com.my.tools.worldtime.datamodel.TimeZoneEntity
import com.my.tools.worldtime.datamodel.WorldTimeEntity
import com.mytool.easytime.R
import app.binding.TimeZoneBinding
import app.ui.handlers.CityScrollListener
import handlers.LetterSelectListener
import handlers.LetterTouchListener
import app.ui.handlers.MultiClickListener
import handlers.SearchTextWatcher
import app.ui.handlers.TimeZoneSearchHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import viewmodel.CityViewModel

class TimeZoneActivity : BaseActivity<TimeZoneBinding>() {

    companion object {
        const val ZERO: Int = 0
    }

    @JvmField var timeZoneEntity: TimeZoneEntity? = null
    @JvmField var worldTimeEntity: WorldTimeEntity? = null
    /**
     * The factory needs the application to be MyApp in order to reach worldTimeRepository.
     */
    val viewModel: CityViewModel by viewModels {
        CityViewModel.Factory((application as MyApp).worldTimeRepository)
    }

    lateinit var mAdapter: CityAdapter
    lateinit var mAdapterAz: LetterIndexAdapter
    /**
     * The same list instance that CityAdapter uses as its data, exposed as a field for the handler
     * classes.
     */
    @JvmField var allZones = ArrayList<TimeZoneEntity>()

    var letters = arrayListOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )

    override fun initData() {

    }

    override fun observeData() {
    }

    override fun setupViews() {
        // 搜索输入框
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.clearText.setOnClickListener(MultiClickListener(this))
        // 右侧代表A-Z
        binding.quickBar.setListener(TimeZoneSearchHelper(this,  1))

        mAdapter = CityAdapter(allZones)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnItemClickListener(SwitchCallback(this))
        binding.recyclerView.addOnScrollListener(CityScrollListener(this))

        mAdapterAz = LetterIndexAdapter(letters)
        binding.recAz.adapter = mAdapterAz
        mAdapterAz.titleLayoutListener = LetterSelectListener(this)
        mAdapterAz.setOnItemClickListener(NoOpCallbacks.INSTANCE)

        // Time zone data from the view model reaches the screen through a TimeZoneSearchHelper;
        // the quick bar uses another instance with a different second argument.
        viewModel.allTimeZone.observe(this, TimeZoneSearchHelper(this, 0))
    }

    override fun onBackPressed() {
        AdManager.INSTANCE.show("mytoolc", this) { finish() }
    }

    override fun onResume() {
        super.onResume()
        AdManager.loadDefault(AdManager.INSTANCE, "mytoolc", null, null, null, 14)
    }

    inner class CityAdapter(data: ArrayList<TimeZoneEntity>) : BaseQuickAdapter<TimeZoneEntity, BaseViewHolder>(R.layout.item_time_zone, data) {

        /**
         * Shows the city's first character as a group header only when it differs from the
         * previous item's. For example, Berlin after Athens shows B, while Athens after Amsterdam
         * hides the header. The first item always shows it. cityName must be non-empty, since its
         * first character is read.
         */
        override fun convert(holder: BaseViewHolder, entity: TimeZoneEntity) {
            val tvTag = holder.getView<TextView>(R.id.tv_item_tag)

            holder.getView<TextView>(R.id.tv_item).text = " ${entity.cityName}"
            tvTag.text = entity.countryName
            // 找到当前item的索引
            val position = if (data.isNotEmpty()) data.indexOf(entity) else -1

            var tag: String? = entity.cityName.get(0).toString()
            if (position != 0) {
                if (tag == getItem(position - 1).cityName.get(0).toString()) {
                    tag = null
                }
            }
            if (tag != null) {
                tvTag.visibility = View.VISIBLE
                tvTag.text = tag
            } else {
                tvTag.visibility = View.GONE
            }
        }
    }

    inner class LetterIndexAdapter(data: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_az, data) {

        /**
         * Empty by default; setupViews replaces it with a LetterSelectListener.
         */
        var titleLayoutListener: (String) -> Unit = {}

        override fun convert(holder: BaseViewHolder, item: String) {
            val tvName = holder.getView<TextView>(R.id.tv_name)
            tvName.text = item
            // Each letter view gets a touch listener that carries this adapter and its letter.
            tvName.setOnTouchListener(LetterTouchListener(this, item))
        }
    }
}
