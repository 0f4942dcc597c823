/*
 * Native ad for one slot, loaded through the Google Mobile Ads SDK. load builds a loader for the
 * item's unit id, attaching NativeAdLoadedListener with this ad and the caller's callBack, plus an
 * AdListener whose failure runs callEnd, then sends the request. The AdListener also passes clicks
 * to the ShowCallback that show stores in listener and records impressions on event. isReady needs
 * a held native ad loaded within 3000 seconds, and release clears nativeAd.
 */
package ad.cache;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

import android.app.Application;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.n_2;

import callbacks.NativeAdLoadedListener;

import com.my.tools.MyApp;
import com.my.tools.entrys.ToolAdEvent;
import com.my.tools.entrys.ToolVAdItemBean;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;
import ads.component.bk;
import ads.component.cw;
import ads.component.gq;
import ads.component.hn;
import ads.component.hy;
import ads.component.ik;
import ads.component.in;
import ads.component.iy;
import ads.component.on;
import ads.component.pl;
import ads.component.pn;
import ads.component.vk;
import ads.component.xk;
import ads.component.zk;

import i5.t0_2;

import app.tools.ToolDataManager;

import util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NativeCachedAd extends CachedAd {
	@Nullable
	public NativeAd nativeAd;
	public String tag;

	public NativeCachedAd(String tag, ToolVAdItemBean bean) {
		super(bean);
		this.tag = tag;
	}

	@Override
	public boolean isReady() {
		// 3000 is seconds in isFresh, so an ad loaded over 50 minutes ago is not ready and
		// getCached drops it.
		return nativeAd != null && isFresh(3000);
	}

	/**
	 * Set by show; clicks before any show find no callback.
	 */
	public ShowCallback listener;

	@Override
	public void show(androidx.appcompat.app.AppCompatActivity activity, ShowCallback showCallback) {
		this.listener = showCallback;

		Logger.INSTANCE.debug("--" + tag + "----show---start--");
		//广告未就绪时直接回调
		if (!(nativeAd != null && isFresh(3000)))
			showCallback.onShown(this);
	}

	@Override
	public void release() {
		Logger.INSTANCE.debug("--" + tag + "----show---destroy " + (nativeAd == null ? null : nativeAd.hashCode()));
		if (nativeAd != null) {
			try {
				((hy) nativeAd).a.o();
			} catch (RemoteException e) {
				n_2 ignored = t0_2.a;
			}
		}
		// Cleared even when the call above throws, so isReady is false after release.
		nativeAd = null;
	}

	@Override
	public void load(Function1<? super CachedAd, Unit> callBack, Function0<Unit> callEnd) {

		Logger.INSTANCE.debug("--" + tag + "----load---start--" + bean);

		Application context = MyApp.instance;
		String unitId = bean.getUnit_mytool();
		xk factory = zk.f.b;
		cw adapter = new cw();
		pl builder = (pl) new vk(factory, context, unitId, adapter).d(context, false);

		// From AdManager, callBack here is LoadSuccessCallback, so a loaded ad reaches the slot
		// cache through this listener.
		NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, callBack);
		// Each builder step catches RemoteException by itself, so one failed step does not stop
		// the later ones.
		try {
			builder.F4(new iy(loadedListener));
		} catch (RemoteException e) {
			n_2 ignored = t0_2.a;
		}

		// 设置广告监听器
		AdListener adListener = new AdListener() {

			@Override
			public void onAdClosed() {
				Logger.INSTANCE.debug("--" + tag + "----load---onAdClosed");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
				Logger.INSTANCE.debug("--" + tag + "----load---error:" + loadAdError.getMessage());

				// From AdManager, callEnd is LoadRetryTask, so a failure moves on to the next item
				// in the slot's list.
				callEnd.invoke();
			}

			@Override
			public void onAdClicked() {
				Logger.INSTANCE.debug("--" + tag + "----load---onAdClicked-" + (nativeAd == null ? null : nativeAd.hashCode()));

				// listener is read when the click happens, so a click before show has stored a
				// callback is not counted; otherwise ShowCallbackImpl adds it to the persisted
				// click count.
				ShowCallback showCallback = listener;
				if (showCallback != null) {
					showCallback.onClicked(NativeCachedAd.this);
				}
			}

			@Override
			public void onAdImpression() {
				Logger.INSTANCE.debug(tag + "----load---onAdImpression-" + (nativeAd == null ? null : nativeAd.hashCode()));
				ToolAdEvent event = NativeCachedAd.this.event;

				if (event != null) {
					// Records on the attached event whether the device was connected at impression
					// time.
					event.setMytool_impression(ToolDataManager.INSTANCE.isConnected());
				}
			}

			@Override
			public void onAdOpened() {
				Logger.INSTANCE.debug("--" + tag + "----load---onAdOpened");
			}
		};

		try {
			builder.e1(new bk(adListener));
		} catch (RemoteException e) {
			n_2 ignored = t0_2.a;
		}

		try {
			builder.H3(new gq(4, false, -1, false, 1, null, false, 0));
		} catch (RemoteException e) {
			n_2 ignored = t0_2.a;
		}

		AdLoader adLoader;
		try {
			adLoader = new AdLoader(context, builder.b(), ik.a);
		} catch (RemoteException e) {
			n_2 ignored = t0_2.a;
			adLoader = new AdLoader(context, new on(new pn()), ik.a);
		}
		hn adRequest = new hn();
		adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

		in ad = new in(adRequest);

		try {
			adLoader.c.e4(adLoader.a.a(adLoader.b, ad));
		} catch (RemoteException e) {
			n_2 ignored = t0_2.a;
		}
	}
}
