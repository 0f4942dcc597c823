/*
 * Hosts a set of tool screens in one container and switches between them by tab title. It keeps
 * one cached fragment per tab and hides or shows them. setupViews reads ToolDataManager flags to
 * decide whether the "VPN" tab stays, attaches the tab adapter and opens the first tab. currentTab
 * is shared between selectTab and TabAdapter, which highlights the matching row. The VPN
 * connection callbacks reach the VPN fragment only while it is the current one, and fetchData may
 * show a full-screen dialog whose button switches to that tab and triggers its toggle.
 */
package com.my.tools.ui

import android.view.WindowManager
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import base.BaseFragment
import app.callbacks.DispatchCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.shadowsocks.bg.BaseService
import com.mytool.easytime.R
import app.tools.ToolDataManager
import app.binding.MainBinding
import app.fragments.BmiFragment
import app.fragments.CompassFragment
import app.fragments.PlaceholderFragment
import app.fragments.ToolFragment
import app.fragments.VpnFragment
import app.fragments.WorldTimeFragment
import popup.PopupHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.handlers.DialogButtonListener
import app.ui.handlers.MainMenuClickListener
import app.ui.handlers.MainPopupClickListener
import ad.cache.AdManager
import util.Logger
import util.Prefs
import java.util.Date

class MainActivity : BaseActivity<MainBinding>() {
    companion object {
        /**
         * 默认展示的Tab索引
         */
        private const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Set by fetchData and cancelled in onDestroy; a later fetchData call replaces the reference
     * without closing the earlier dialog.
     */
    private var dialog: Dialog? = null
    /**
     * Launched only by the dialog button's config lambda and cancelled in onPause; nothing
     * restarts it on resume.
     */
    private var fetchJob: Job? = null

    @JvmField var clockHelper: PopupHelper? = null
    /**
     * Each tab's fragment is created on its first selectTab and then reused, so switchFragment can
     * show an added instance instead of adding a new one.
     */
    private var worldClockFragment: WorldTimeFragment? = null
    private var compassFragment: CompassFragment? = null
    private var vpnFragment: VpnFragment? = null
    private var bmiFragment: BmiFragment? = null
    private var rulerFragment: ToolFragment? = null
    private var protractorFragment: PlaceholderFragment? = null


    // 当前显示的 Fragment
    @JvmField var currentFragment: BaseFragment<*>? = null
    /**
     * The list order is the display order. Only "VPN" is ever removed or re-added, so index 0
     * stays "World Clock".
     */
    @JvmField val tabs = arrayListOf("World Clock", "Compass", "BMI", "VPN", "Ruler", "Protractor")
    /**
     * The adapter is built on this same list, so setupViews' edits to tabs appear in the rows.
     */
    @JvmField val adapter = TabAdapter(tabs)
    /**
     * Read by TabAdapter.convert to decide which row is drawn as selected.
     */
    private var currentTab = tabs[DEFAULT_TAB_INDEX]

    override fun setupViews() {
        // Example: lastSmartTime 1 with loading true gives autoSwitch true and useSmart true; with
        // loading false it gives autoSwitch true and useSmart false. lastSmartTime 2 sets
        // autoSwitch equal to loading and useSmart false. Any other value leaves both flags as
        // they were.
        if (ToolDataManager.lastSmartTime == 1L) {
            if (ToolDataManager.loading) {
                ToolDataManager.autoSwitch = true
                ToolDataManager.useSmart = true
            } else {
                ToolDataManager.autoSwitch = true
                ToolDataManager.useSmart = false
            }
        } else if (ToolDataManager.lastSmartTime == 2L) {
            if (!ToolDataManager.loading) {
                ToolDataManager.autoSwitch = false
            } else {
                ToolDataManager.autoSwitch = true
            }
            ToolDataManager.useSmart = false
        }

        // Runs after the branches above, so lastRunTime 0 forces useSmart false whatever they set,
        // and fetchData then shows no dialog.
        if (ToolDataManager.lastRunTime == 0L) {
            ToolDataManager.useSmart = false
        }

        // With "VPN" removed the list is World Clock, Compass, BMI, Ruler, Protractor. A later
        // selectTab("VPN") then returns early through its contains check.
        if (!ToolDataManager.autoSwitch) {
            tabs.remove("VPN")
        } else {
            if (tabs.contains("VPN").not()) {
                tabs.add("VPN")
            }
        }
        binding.recTab?.adapter = adapter
        adapter.setOnItemClickListener(DispatchCallback(this))
        // selectTab sets currentTab before the rows are bound, so the first tab is drawn as
        // selected.
        selectTab(tabs[DEFAULT_TAB_INDEX])

        binding.ivSettings.setOnClickListener(MainPopupClickListener(this, 0))

        binding.tabBtn.setOnClickListener(MainMenuClickListener(this, 0))
    }

    /**
     * Each connection callback acts only when the VPN fragment is showing; otherwise the state
     * change is ignored here.
     */
    override fun onConnected(service: BaseService.State?, state: String?, connectSuccess: Boolean) {
        if (currentFragment is VpnFragment) {
            (currentFragment as VpnFragment).run {
                // Both tool fields are reset to defaultTool before the view refresh. The connect
                // time is stored in epoch milliseconds, and only on success.
                ToolDataManager.currentTool = ToolDataManager.defaultTool
                ToolDataManager.selectedTool = ToolDataManager.currentTool
                if (connectSuccess) Prefs.put("mytool_conn_time", Date().time)
                showConnectedView()
                // On success the fragment opens its connected state; otherwise it reloads the
                // selected server.
                if (connectSuccess) openConnectState() else loadSelectedServer()
            }
        }
    }

    override fun onConnecting(service: BaseService.State?, state: String?, connectSuccess: Boolean) {
        if (currentFragment is VpnFragment) {
            (currentFragment as VpnFragment).run { binding.conState.text = "Connecting..." }
        }
    }

    override fun onStopped(service: BaseService.State?, state: String?, connectSuccess: Boolean) {
        if (currentFragment is VpnFragment) {
            (currentFragment as VpnFragment).run { binding.conState.text = "Disconnected" }
        }
    }

    override fun onReset(service: BaseService.State?, state: String?, connectSuccess: Boolean) {
        if (currentFragment is VpnFragment) {
            (currentFragment as VpnFragment).run {
                // Reset clears currentTool before the fragment refreshes its server info.
                ToolDataManager.currentTool = null
                showDisconnectView()
                refreshServerInfo()
                // On reset, openConnectState runs only when connectSuccess is true.
                if (connectSuccess) openConnectState()
            }
        }
    }

    override fun onDisconnecting(service: BaseService.State?, state: String?, connectSuccess: Boolean) {
        if (currentFragment is VpnFragment) {
            (currentFragment as VpnFragment).run { binding.conState.text = "Disconnecting..." }
        }
    }

    override fun onEmptyHook() {
    }

    /**
     * 切换Fragment
     */
    fun switchFragment(target: BaseFragment<*>) {
        // In both branches the previous fragment is hidden. A target not yet added is added to
        // fl_content, and an added one is shown. If target is already current, it is hidden and
        // shown in the same transaction and stays visible.
        val ft = supportFragmentManager.beginTransaction()
        if (!target.isAdded) {
            currentFragment?.run {
                ft.hide(this)
            }
            ft.add(R.id.fl_content, target)
        } else {
            currentFragment?.run {
                ft.hide(this)
            }
            ft.show(target)
        }
        ft.commit()
        currentFragment = target

        // After 60 ms this calls onStop() on whatever currentFragment is at that moment, which may
        // be a later target if another switch happened during the delay.
        lifecycleScope.launch {
            delay(60)
            currentFragment?.onStop()
        }
    }

    /**
     * 条件满足时延迟显示弹框
     */
    override fun fetchData() {
        // Needs both useSmart and autoSwitch. It waits 500 ms on the main thread and stops early
        // for VIP users.
        if (ToolDataManager.useSmart && ToolDataManager.autoSwitch) lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            if (userClient.isVip) return@launch
            // Not run here; it is handed to the dialog button. It selects the VPN tab, refreshes
            // the rows because selectTab does not notify the adapter, then calls onStop on the new
            // current fragment and onToggleClick if a VPN fragment exists.
            val config = {
                selectTab("VPN")
                adapter.notifyDataSetChanged()
                fetchJob = lifecycleScope.launch(Dispatchers.Main) {
                    currentFragment!!.onStop()
                    val fragment = vpnFragment
                    if (fragment != null) fragment.onToggleClick()
                }
            }
            // The dialog is full screen with a transparent background.
            // Because it is not cancelable, only the close icon or the button can dismiss it.
            dialog = Dialog(this@MainActivity).apply {
                // requestWindowFeature has to come before setContentView, or Android throws.
                this.requestWindowFeature(Window.FEATURE_NO_TITLE)
                this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                this.setContentView(R.layout.layout_dialog)
                this.setCancelable(false)
                val close = this.findViewById<ImageView>(R.id.iv_close)
                val safe = this.findViewById<TextView>(R.id.keep_safe)
                // The close icon dismisses without running config, so no tab switch happens.
                close.setOnClickListener { dismiss() }
                safe.setOnClickListener(DialogButtonListener(this, config))
                close.visibility = View.VISIBLE
                this.show()
            }
        }
    }

    /**
     * Titles missing from tabs or with no branch are ignored, and only a known title present in
     * tabs updates currentTab.
     */
    fun selectTab(title: String) {
        if (!tabs.contains(title)) return
        when (title) {
            "Compass" -> {
                val target = compassFragment ?: CompassFragment().also { compassFragment = it }
                switchFragment(target)
            }

            "BMI" -> {
                val target = bmiFragment ?: BmiFragment().also { bmiFragment = it }
                switchFragment(target)
            }

            "VPN" -> {
                val target = vpnFragment ?: VpnFragment().also { vpnFragment = it }
                switchFragment(target)
            }

            "Ruler" -> {
                val target = rulerFragment ?: ToolFragment().also { rulerFragment = it }
                switchFragment(target)
            }

            "Protractor" -> {
                val target = protractorFragment ?: PlaceholderFragment().also { protractorFragment = it }
                switchFragment(target)
            }

            "World Clock" -> {
                val target = worldClockFragment ?: WorldTimeFragment().also { worldClockFragment = it }
                switchFragment(target)
            }
        }
        currentTab = title
    }

    // 获取 Tab 对应的图标资源 ID
    fun getTabIcon(title: String, isSelected: Boolean): Int {
        // Titles with no branch return 0 rather than a drawable id.
        return when (title) {
            "Compass" -> if (isSelected) R.drawable.ic_compass_sel else R.drawable.ic_compass_nor
            "BMI" -> if (isSelected) R.drawable.ic_bmi_sel else R.drawable.ic_bmi_nor
            "VPN" -> if (isSelected) R.drawable.ic_vpn_sel else R.drawable.ic_vpn_nor
            "Ruler" -> if (isSelected) R.drawable.ic_ruler_sel else R.drawable.ic_ruler_nor
            "Protractor" -> if (isSelected) R.drawable.ic_angle_degree_sel else R.drawable.ic_angle_degree_nor
            "World Clock" -> if (isSelected) R.drawable.ic_worldclock_sel else R.drawable.ic_worldclock_nor
            else -> 0
        }
    }

    /**
     * Tab列表适配器
     */
    inner class TabAdapter(tabs: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab, tabs) {
        /**
         * Example: with currentTab "BMI", the "BMI" row gets the selected background, ic_bmi_sel
         * and the #70ff5a text colour. Every other row gets the normal icon and #4D505e.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            val tab = item
            val itemTitle = holder.getView<TextView>(R.id.tv_item)
            val imgIcon = holder.getView<ImageView>(R.id.iv_img)
            val imgBg = holder.getView<ImageView>(R.id.iv_img_bg)
            val isSelected = tab == currentTab
            val bgRes = if (isSelected) R.drawable.ic_tab_bg_sel else R.drawable.ic_tab_bg_nor
            imgBg.setImageResource(bgRes)
            val iconRes = getTabIcon(tab, isSelected)
            imgIcon.setImageResource(iconRes)
            val colorSelected = "#70ff5a"
            val colorNormal = "#4D505e"
            val textColor = if (isSelected) colorSelected else colorNormal
            itemTitle.setTextColor(Color.parseColor(textColor))
            itemTitle.text = tab
        }
    }


    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.log("onConfigurationChanged---" + newConfig.orientation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog still open when the activity is destroyed.
        dialog?.cancel()
    }

    override fun onPause() {
        super.onPause()
        fetchJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Requests an ad load on every resume, then calls onStop on the current fragment just as
        // switchFragment does.
        AdManager.loadDefault(AdManager.INSTANCE, "mytoolb", null, null, null, 14)
        currentFragment?.onStop()
    }

}
