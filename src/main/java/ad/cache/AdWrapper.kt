package ad.cache

import a5.j_2
import a5.k_2
import android.os.RemoteException
import app.callbacks.DispatchCallback
import app.callbacks.SwitchCallback
import app.events.AdEventReporter
import util.Logger
import app.tools.ToolDataManager
import com.my.tools.MyApp
import com.my.tools.entrys.ToolAdEvent
import com.my.tools.entrys.ToolVAdItemBean
import ads.component.cw
import ads.component.hn
import ads.component.ik
import e6.`in`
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

    private var ad: Any? = null

    override fun load(onLoaded: (CachedAd) -> Unit, onFailed: () -> Unit) {
        Logger.log("--$tag----load---start--$bean")
        // A null bean or a format other than "interstitial" or "open" starts no load, and neither
        // onLoaded nor onFailed is called.
        bean?.run {

            if (getFormat() == "interstitial") {

                j5.a_2.b(
                    MyApp.instance,
                    unit_mytool,
                    a5.e_2(a5.e_2.a_2()),
                    object : j5.b_2() {

                        override fun b(p0: Any?) {
                            val p0 = p0 as j5.a_2
                            Logger.log("--$tag----load---success--${p0.hashCode()}")
                            this@AdWrapper.ad = p0
                            loadTime = Date().time
                            onLoaded(this@AdWrapper)
                            // The event is assigned only after onLoaded returns, so code run
                            // inside onLoaded still sees the previous event.
                            event = ToolAdEvent(
                                tag,
                                getAdapterName(p0),
                                mytool_load_on = ToolDataManager.isConnected(),
                                mytool_ad_item = this@AdWrapper.bean
                            )
                            p0.e(SwitchCallback(this@AdWrapper))
                        }

                        override fun a(p0: k_2) {
                            Logger.log("--$tag----load---success--error: ${p0.b}--${p0.a}")

                            onFailed()
                        }
                    })
            } else if (getFormat() == "open") {
                val application = MyApp.instance
                val requestBuilder = hn()
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = `in`(requestBuilder)
                val loadCallback = object : c5.a_2.a_3() {
                    override fun b(p0: Any?) {
                        val p0 = p0 as c5.a_2
                        Logger.log("--$tag----load---success--${p0.hashCode()}")
                        this@AdWrapper.ad = p0
                        loadTime = Date().time
                        onLoaded(this@AdWrapper)
                        event = ToolAdEvent(
                            tag,
                            getAdapterName(p0),
                            mytool_load_on = ToolDataManager.isConnected(),
                            mytool_ad_item = this@AdWrapper.bean
                        )
                        p0.c(DispatchCallback(this@AdWrapper))
                    }

                    override fun a(p0: k_2) {
                        Logger.log("--$tag----load----error:${p0.b}  ${p0.a}")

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

    private fun getAdapterName(ad: Any?): String {
        // Both a null adapter name and the AdMob adapter class name are reported as "admob"; any
        // other mediation adapter reports its own class name.
        var value = "admob"
        when (ad) {
            is j5.a_2 -> {
                val name = ad.a().a()
                if (name != null && "com.google.ads.mediation.admob.AdMobAdapter" != name) value = name
            }

            is c5.a_2 -> {
                val name = ad.a().a()
                if (name != null && "com.google.ads.mediation.admob.AdMobAdapter" != name) value = name
            }
        }
        return value
    }

    override fun show(host: androidx.appcompat.app.AppCompatActivity, callback: ShowCallback?) {
        Logger.log("--$tag----show---start--")

        // This is the negation of isReady(), so a show on an ad that is not ready reports onShown
        // at once and displays nothing.
        if (this.ad == null || !isFresh(3000)) callback!!.onShown(this)
        else {

            val callbackIns = object : j_2() {

                override fun a() {
                    Logger.log("--$tag----show---click")

                    callback?.onClicked(this@AdWrapper)
                }

                override fun b() {
                    Logger.log("--$tag----show---dismiss-- ")
                    // Dropping the ad after dismissal makes isReady() false, so each loaded ad is
                    // shown at most once.
                    this@AdWrapper.ad = null
                    callback?.onShown(this@AdWrapper)
                }

                override fun c(p0: a5.a_2) {
                    Logger.log("--$tag----show---error=${p0.b}")
                    // A show error also drops the ad and reports onResult(false) instead of
                    // onShown.
                    ad = null
                    callback?.onResult(false)
                }

                override fun d() {
                    // Marks the load event as shown and reports it
                    val current = event
                    // The impression is reported only if the load success handler has already set
                    // the event.
                    if (current != null) {
                        current.mytool_impression = ToolDataManager.isConnected()
                        AdEventReporter.instance.report(current)
                    }
                }

                override fun e() {
                    Logger.log("--$tag----show---success")
                    callback?.onResult(true)
                }
            }
            // Only the two ad types this class loads are displayed; any other value does nothing.
            when (ad) {
                is j5.a_2 -> {
                    (ad as j5.a_2).c(callbackIns)
                    (ad as j5.a_2).f(host)
                }
                is c5.a_2 -> {
                    (ad as c5.a_2).b(callbackIns)
                    (ad as c5.a_2).d(host)
                }
            }

        }
    }

    /**
     * The same isFresh(3000) check decides whether show() displays the ad.
     */
    override fun isReady(): Boolean = ad!=null && this.isFresh(3000)

}
