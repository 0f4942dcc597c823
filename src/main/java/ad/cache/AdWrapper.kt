/*
 * Loads and shows one full-screen ad for a ToolVAdItemBean. load picks an interstitial or an
 * app-open ad from the bean's format; on success it keeps the ad object, stamps loadTime and
 * builds a ToolAdEvent, and it routes paid events to a callback bound to this wrapper. show and
 * isReady both require a stored ad that passes isFresh(3000). show attaches a
 * FullScreenContentCallback that relays clicks and results, reports the stored event on
 * impression, and clears the ad on dismissal or failure, so each loaded ad can be shown once.
 */
package ad.cache

import android.os.RemoteException
import app.callbacks.DispatchCallback
import app.callbacks.SwitchCallback
import app.events.AdEventReporter
import util.Logger
import app.tools.ToolDataManager
import com.my.tools.MyApp
import com.my.tools.entrys.ToolAdEvent
import com.my.tools.entrys.ToolVAdItemBean
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.component.cw
import ads.component.hn
import ads.component.ik
import ads.component.`in`
import ads.component.jk
import ads.component.kf
import ads.component.ok
import ads.component.tl
import ads.component.uk
import ads.component.zk
import i5.t0_2
import java.util.Date
import java.util.Objects

class AdWrapper(
    private var tag: String,
    bean: ToolVAdItemBean
) :
    CachedAd(bean) {

    /**
     * Holds an InterstitialAd, an AppOpenAd or null; it is set only by the load callbacks and
     * reset to null after a dismissal or a failed show.
     */
    private var ad: Any? = null

    /**
     * Only the formats "interstitial" and "open" start a request; with any other format, or a null
     * bean, neither onLoaded nor onFailed is called.
     */
    override fun load(onLoaded: (CachedAd) -> Unit, onFailed: () -> Unit) {
        Logger.log("--$tag----load---start--$bean")
        bean?.run {

            if (getFormat() == "interstitial") {

                InterstitialAd.load(
                    MyApp.instance,
                    unit_mytool,
                    AdRequest(AdRequest.Builder()),
                    object : InterstitialAdLoadCallback() {

                        override fun onAdLoaded(ad: Any?) {
                            val ad = ad as InterstitialAd
                            Logger.log("--$tag----load---success--${ad.hashCode()}")
                            // The ad and loadTime are stored before onLoaded runs, so the wrapper
                            // passed to the caller already holds them.
                            this@AdWrapper.ad = ad
                            loadTime = Date().time
                            onLoaded(this@AdWrapper)
                            // The event records connectivity at load time and is built after
                            // onLoaded returns; onAdImpression later adds the impression flag and
                            // reports it.
                            event = ToolAdEvent(
                                tag,
                                getAdapterName(ad),
                                mytool_load_on = ToolDataManager.isConnected(),
                                mytool_ad_item = this@AdWrapper.bean
                            )
                            // Paid events for interstitials go to SwitchCallback, while app-open
                            // ads use DispatchCallback, and both get this wrapper.
                            ad.setOnPaidEventListener(SwitchCallback(this@AdWrapper))
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            Logger.log("--$tag----load---success--error: ${error.message}--${error.code}")

                            // A failed load only logs and calls onFailed, and no retry is made
                            // here.
                            onFailed()
                        }
                    })
            } else if (getFormat() == "open") {
                val application = MyApp.instance
                val requestBuilder = hn()
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = `in`(requestBuilder)
                val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                    // Mirrors the interstitial success path, but for AppOpenAd.
                    override fun onAdLoaded(ad: Any?) {
                        val ad = ad as AppOpenAd
                        Logger.log("--$tag----load---success--${ad.hashCode()}")
                        this@AdWrapper.ad = ad
                        loadTime = Date().time
                        onLoaded(this@AdWrapper)
                        event = ToolAdEvent(
                            tag,
                            getAdapterName(ad),
                            mytool_load_on = ToolDataManager.isConnected(),
                            mytool_ad_item = this@AdWrapper.bean
                        )
                        ad.setOnPaidEventListener(DispatchCallback(this@AdWrapper))
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Logger.log("--$tag----load----error:${error.message}  ${error.code}")

                        onFailed()
                    }
                }
                // App-open load: the request goes straight to the ad manager service
                com.google.android.gms.common.internal.Preconditions.checkNotNull(unit_mytool, "adUnitId cannot be null.")
                val adapterFactory = cw()
                val requestMapper = ik.a
                try {
                    val adSize = jk.v()
                    val clientApi = zk.f.b
                    Objects.requireNonNull(clientApi)
                    val adManager = uk(clientApi, application, adSize, unit_mytool, adapterFactory, 1)
                        .d(application, false) as tl?
                    val orientation = ok(1)
                    // With a null manager, or when a RemoteException is caught below, no request
                    // is sent and the load fails through onFailed.
                    if (adManager != null) {
                        adManager.R1(orientation)
                        // loadCallback is reached only through the kf object passed here together
                        // with the unit id.
                        adManager.F1(kf(loadCallback, unit_mytool))
                        adManager.o2(requestMapper.a(application, adRequest))
                    } else onFailed()
                } catch (e: RemoteException) {
                    t0_2.h("#007 Could not call remote method.", e)
                    onFailed()
                }

            }
        }
    }

    /**
     * Returns "admob" unless the response names a mediation adapter class other than the AdMob
     * adapter. For example, a null class name gives "admob", a third-party adapter class gives
     * that class name, and an ad of any other type gives "admob".
     */
    private fun getAdapterName(ad: Any?): String {
        var value = "admob"
        when (ad) {
            is InterstitialAd -> {
                val name = ad.responseInfo.mediationAdapterClassName
                if (name != null && "com.google.ads.mediation.admob.AdMobAdapter" != name) value = name
            }

            is AppOpenAd -> {
                val name = ad.responseInfo.mediationAdapterClassName
                if (name != null && "com.google.ads.mediation.admob.AdMobAdapter" != name) value = name
            }
        }
        return value
    }

    override fun show(host: androidx.appcompat.app.AppCompatActivity, callback: ShowCallback?) {
        Logger.log("--$tag----show---start--")

        // With no usable ad, onShown is called at once and onResult is not called, so the caller
        // continues as if the ad had finished. The !! means a null callback is not accepted on
        // this path.
        if (this.ad == null || !isFresh(3000)) callback!!.onShown(this)
        else {

            val callbackIns = object : FullScreenContentCallback() {

                override fun onAdClicked() {
                    Logger.log("--$tag----show---click")

                    callback?.onClicked(this@AdWrapper)
                }

                override fun onAdDismissedFullScreenContent() {
                    Logger.log("--$tag----show---dismiss-- ")
                    // Clearing the ad makes isReady false, so the same ad is not shown twice.
                    // onShown marks the end of the display.
                    this@AdWrapper.ad = null
                    callback?.onShown(this@AdWrapper)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    Logger.log("--$tag----show---error=${error.message}")
                    // A show failure also drops the ad, but it reports onResult(false) instead of
                    // onShown.
                    ad = null
                    callback?.onResult(false)
                }

                override fun onAdImpression() {
                    // Marks the load event as shown and reports it
                    val current = event
                    // event is null if no load succeeded on this wrapper, and then nothing is
                    // reported.
                    if (current != null) {
                        current.mytool_impression = ToolDataManager.isConnected()
                        AdEventReporter.instance.report(current)
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    Logger.log("--$tag----show---success")
                    // onResult(true) fires when the ad appears, and onShown follows later on
                    // dismissal.
                    callback?.onResult(true)
                }
            }
            // The content callback is attached before show so that every display event reaches
            // callbackIns. An object of any other type is neither shown nor reported to the
            // callback.
            when (ad) {
                is InterstitialAd -> {
                    (ad as InterstitialAd).setFullScreenContentCallback(callbackIns)
                    (ad as InterstitialAd).show(host)
                }
                is AppOpenAd -> {
                    (ad as AppOpenAd).setFullScreenContentCallback(callbackIns)
                    (ad as AppOpenAd).show(host)
                }
            }

        }
    }

    /**
     * The same isFresh(3000) check decides whether show() displays the ad.
     */
    override fun isReady(): Boolean = ad!=null && this.isFresh(3000)

}
