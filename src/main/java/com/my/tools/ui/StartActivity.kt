/*
 * Runs a splash screen that sets up install referrer reporting, loads remote config defaults from
 * an XML resource and starts a remote fetch. It then animates a progress bar to 100 before showing
 * the "mytoola" ad. onResume starts both the progress coroutine and an ad polling loop. The loop's
 * callbacks can restart the progress job with an 8 ms step, so the bar finishes sooner. The
 * progress field persists across jobs, so a restarted job continues from the current value rather
 * than from zero. loadConfigs turns three remote config strings into beans stored on AdManager and
 * ToolDataManager.
 */
package com.my.tools.ui

import ad.cache.AdManager
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.callbacks.DispatchCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.FirebaseApp
import com.my.tools.entrys.ToolVAdBaseBean
import com.my.tools.entrys.ToolVListBean
import com.my.tools.entrys.ToolVSmartBean
import com.mytool.easytime.R
import config.ConfigEvent
import app.binding.StartBinding
import app.ui.handlers.AdCloseCallback
import http.MTHttp
import http.ReferrerListener
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigService
import tasks.ConfigCallbacks
import app.tools.ToolDataManager
import java.io.IOException

class StartActivity : BaseActivity<StartBinding>() {
    companion object {
        private const val ZERO: Int = 0
    }

    /**
     * Shared by every startJob run; only setupViews sets it back to 0.
     */
    private var progress: Int = 0
    private var adJob: Job? = null  // 进度条控制
    /**
     * Job for the polling loop in loadAds; it is cancelled in onDestroy, or when the second
     * callback fires for the second time.
     */
    private var adLoadJob: Job? = null
    /**
     * Set by the third callback given to loadWithConfigCheck; the polling loop in loadAds exits
     * when it sees this flag.
     */
    private var stopRequested = false
    lateinit var mRemoteConfig: RemoteConfig
    /**
     * Counts calls of the second loadWithConfigCheck callback since the last loadAds, which resets
     * it.
     */
    private var retryCount = 0

    override fun initData() {
        initReferrer()
    }

    override fun observeData() {
        initRemoteConfig()
    }

    private fun initReferrer() {
        // 定义回调函数
        val success: () -> Unit = {
            MTHttp.startPostReport(price = null)
        }
        // When no value is stored yet, the WebView's default user agent string is used as
        // MTHttp.oaid; the temporary WebView is destroyed right after it is read.
        if (MTHttp.oaid.isNullOrEmpty()) {
            val webView = WebView(this)
            val userAgent = webView.settings.userAgentString
            webView.destroy()
            MTHttp.oaid = userAgent
        }
        // The client is kept on MTHttp, and its listener is given success, which posts a report
        // with no price.
        MTHttp.referrerClient = InstallReferrerClient.newBuilder(this).build()
        Logger.log("referrer---load---start---")
        MTHttp.referrerClient.startConnection(ReferrerListener(success))
    }

    private fun initRemoteConfig() {
        FirebaseApp.getInstance().also {
            mRemoteConfig = it.get(RemoteConfigService::class.java).get()
        }
        val mContext = mRemoteConfig.context
        val defaultMap = HashMap<String, String>()
        try {
            // Entries are read as key/value pairs into defaultMap; a parse or IO error keeps the
            // pairs read up to that point.
            val xmlParser = mContext.resources?.getXml(R.xml.remote_config_defaults)
            // use closes the parser once it is read, or on an error.
            xmlParser?.use { xmlParser ->
                var currentName: String? = null
                var key: String? = null
                var value: String? = null
                var eventType = xmlParser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> currentName = xmlParser.name
                        // Text counts only while inside a tag, since END_TAG clears currentName,
                        // so whitespace between tags is ignored.
                        XmlPullParser.TEXT -> {
                            if (currentName != null) {
                                when (currentName) {
                                    "key" -> key = xmlParser.text
                                    "value" -> value = xmlParser.text
                                }
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            // A pair is stored only when an entry closes with both parts set:
                            // <entry><key>a</key><value>b</value></entry> gives defaultMap["a"] =
                            // "b". An entry missing either part is dropped, and a repeated key
                            // keeps the later value.
                            if (xmlParser.name == "entry") {
                                if (key != null && value != null) {
                                    defaultMap[key] = value
                                }
                                // reset
                                key = null
                                value = null
                            }
                            currentName = null
                        }
                    }
                    eventType = xmlParser.next()
                }
            }
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        }
        // The defaults are wrapped as a ConfigEvent of TYPE_SOURCE with an empty array and object.
        // On a JSONException nothing is written to the defaults cache, but the fetch below still
        // runs.
        val sourceJson: ConfigEvent? = try {
            val default: JSONObject? = JSONObject(defaultMap as Map<*, *>)
            val bean = ConfigEvent(
                default,
                ConfigEvent.TYPE_SOURCE,
                JSONArray(),
                JSONObject()
            )
            bean
        } catch (e: JSONException) {
            Logger.debug(null)
            null
        }
        sourceJson?.let {
            mRemoteConfig.defaultsCache.put(it).onSuccessTask(ConfigCallbacks.INSTANCE)
        }
        // The completion of fetchAndActivate is handed to DispatchCallback together with this
        // activity.
        mRemoteConfig.fetchAndActivate().addOnCompleteListener(DispatchCallback(this))
    }

    override fun setupViews() {
        progress = ZERO
    }


    /**
     * Cancels any running progress job and starts one that adds 1 per step until 100. The step is
     * 8 ms when configSuccess is true, otherwise 20 ms when AdManager reports limited, otherwise
     * 100 ms. Starting from 0, that takes about 0.8 s, 2 s or 10 s. If progress is already 100,
     * the loop is skipped and the ad shows after 30 ms.
     */
    fun startJob(configSuccess: Boolean) {
        adJob?.cancel()
        var delayMs: Long = if (AdManager.INSTANCE.isLimited()) 20L else 100L
        if (configSuccess) {
            delayMs = 8L
        }
        adJob = lifecycleScope.launch {
            while (progress < 100) {
                delay(delayMs)
                progress += 1
                binding.progressBar.progress = progress
            }
            if (progress != 100) return@launch
            delay(30L)
            Logger.log("showAD.......")
            AdManager.INSTANCE.show("mytoola", this@StartActivity,
                AdCloseCallback(this@StartActivity) as (Boolean) -> Unit)
        }
    }

    /**
     * A key whose string is empty or fails Gson parsing yields null, and that null still replaces
     * the previously stored bean. The from argument only labels the log lines.
     */
    fun loadConfigs(from: String) {
        val adsJson = mRemoteConfig.getString("MyTools_ad_configs")
        Logger.log("ADS----$from---json=$adsJson")
        val oldJson = mRemoteConfig.getString("mytools")
        Logger.log("SERVER----$from----json=$oldJson")
        val smartJson = mRemoteConfig.getString("mytoolsm")
        Logger.log("SMART----$from----json=$smartJson")

        val adBean: ToolVAdBaseBean? = if (adsJson.isEmpty()) null else try {
            Gson().fromJson(adsJson, ToolVAdBaseBean::class.java)
        } catch (e: Exception) {
            null
        }
        Logger.log("ADS---toBean=$adBean")
        AdManager.baseBean = adBean
        val oldBean: ToolVListBean? = if (oldJson.isEmpty()) null else try {
            Gson().fromJson(oldJson, ToolVListBean::class.java)
        } catch (e: Exception) {
            null
        }
        Logger.log("SERVERS---toBean=$oldBean")
        ToolDataManager.toolList = oldBean
        val smartBean: ToolVSmartBean? = if (smartJson.isEmpty()) null else try {
            Gson().fromJson(smartJson, ToolVSmartBean::class.java)
        } catch (e: Exception) {
            null
        }
        Logger.log("SMART---toBean=$smartBean")
        ToolDataManager.smartList = smartBean
        // Both long values are copied as they come from remote config.
        ToolDataManager.lastSmartTime = mRemoteConfig.getLong("MyToolGuide")
        ToolDataManager.lastRunTime = mRemoteConfig.getLong("MyToolShowGuide")
    }

    /**
     * Preloads three placements, then calls loadWithConfigCheck for "mytoola" every 100 ms until
     * stopRequested is set.
     */
    fun loadAds() {
        retryCount = 0
        AdManager.loadDefault(AdManager.INSTANCE, "mytool_home", null, null, null, 14)
        AdManager.loadDefault(AdManager.INSTANCE, "mytool_result", null, null, null, 14)
        AdManager.loadDefault(AdManager.INSTANCE, "mytoolb", null, null, null, 14)
        stopRequested = false
        adLoadJob?.cancel()
        adLoadJob = lifecycleScope.launch {
            if (stopRequested) return@launch
            delay(100L)
            while (true) {
                AdManager.INSTANCE.loadWithConfigCheck(
                    "mytoola",
                    {},
                    {
                        // On the second call since loadAds, the polling job is cancelled and
                        // progress restarts with 8 ms steps.
                        retryCount++
                        if (retryCount > 1) {
                            adLoadJob?.cancel()
                            // 重试两次都失败了
                            startJob(true)
                        }
                    },
                    {
                        // Polling stops after this pass, and the progress job restarts from its
                        // current value at 8 ms per step.
                        stopRequested = true
                        adJob?.cancel()
                        startJob(true)
                    }
                )
                if (stopRequested) break
                delay(100L)
            }
        }
    }


    /**
     * Each resume restarts the progress job at the slower step and restarts ad polling with
     * retryCount reset.
     */
    override fun onResume() {
        super.onResume()
        startJob(false)
        loadAds()
    }


    /**
     * Back presses do nothing on this screen.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        adLoadJob?.cancel()
    }

    /**
     * Only the progress job stops here; the polling loop runs on until onDestroy or a callback
     * ends it.
     */
    override fun onPause() {
        super.onPause()
        adJob?.cancel()
    }

}
