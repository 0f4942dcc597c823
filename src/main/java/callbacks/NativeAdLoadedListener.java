package callbacks;

import java.util.Date;

import ad.cache.CachedAd;
import ad.cache.NativeCachedAd;
import app.callbacks.DispatchCallback;
import app.tools.ToolDataManager;

import com.my.tools.entrys.ToolAdEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad has loaded: it is kept on its cache entry with the load time, the entry gets its
 * event (as AdWrapper builds it) and takes the paid value, then the entry goes to callBack.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
	public final NativeCachedAd cached;
	public final Function1<? super CachedAd, Unit> callBack;

	public NativeAdLoadedListener(NativeCachedAd cached, Function1<? super CachedAd, Unit> callBack) {
		this.cached = cached;
		this.callBack = callBack;
	}

	@Override
	public void onNativeAdLoaded(NativeAd ad) {
		cached.nativeAd = ad;
		cached.loadTime = new Date().getTime();
		String name = ad.getResponseInfo().getMediationAdapterClassName();
		String network = name == null || "com.google.ads.mediation.admob.AdMobAdapter".equals(name) ? "admob" : name;
		cached.event = new ToolAdEvent(cached.tag, network, 0, ToolDataManager.INSTANCE.isConnected(), cached.bean, "");
		ad.setOnPaidEventListener(new DispatchCallback(cached));
		callBack.invoke(cached);
	}
}
