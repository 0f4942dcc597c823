/*
 * Carries one AdManager.show call's results back to shared state: it persists show and click
 * counts to Prefs, takes shown ads out of the slot's cache list and reports true or false to the
 * caller.
 */
package ad.cache;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import util.Logger;
import util.Prefs;

import kotlin.jvm.functions.Function1;

public final class ShowCallbackImpl implements ShowCallback {

	public final String key;
	public final Function1<Boolean, Unit> callBack;
	public final CachedAd cached;

	public ShowCallbackImpl(String key, Function1<? super Boolean, Unit> callBack, CachedAd cachedAd) {
		this.key = key;
		this.callBack = (Function1<Boolean, Unit>) callBack;
		this.cached = cachedAd;
	}

	@Override
	public void onResult(boolean z) {
		if (z) {
			// A success counts toward the daily show limit before the slot is checked; home and
			// result ads move from cacheLists into homeAd or resultAd, releasing the one they
			// replace.
			AdManager.shownCount++;
			Prefs.put("mytool_adsht", AdManager.shownCount);

			//home、result部位保留当前展示的广告，替换时释放旧的
			if ("mytool_home".equals(key)) {

				if (AdManager.homeAd != null) AdManager.homeAd.release();
				AdManager.homeAd = cached;
				List<CachedAd> arrayList = (List<CachedAd>) ((Map) AdManager.cacheLists.getValue()).get(key);
				if (arrayList != null) arrayList.remove(cached);

			} else if ("mytool_result".equals(key)) {

				if (AdManager.resultAd != null) AdManager.resultAd.release();
				AdManager.resultAd = cached;
				List<CachedAd> arrayList = (List<CachedAd>) ((Map) AdManager.cacheLists.getValue()).get(key);
				if (arrayList != null) arrayList.remove(cached);

			} else return;

			callBack.invoke(true);
			return;
		}

		Logger.INSTANCE.debug("--" + key + "----show---false:error");
		callBack.invoke(false);
	}

	@Override
	public void onShown(@Nullable CachedAd ad) {
		// Only open or interstitial ads leave the cache here, so each is shown once; a null ad or
		// bean is ignored.
		if (ad != null && ad.bean != null && ad.bean.isOpenOrInter()) {

			List<CachedAd> arrayList = (List<CachedAd>) ((Map) AdManager.cacheLists.getValue()).get(key);
			if (arrayList != null) arrayList.remove(ad);

			List<CachedAd> remaining = (List<CachedAd>) ((Map) AdManager.cacheLists.getValue()).get(key);
			Logger.INSTANCE.debug("--" + key + "----show---remove cache--" + (remaining == null ? null : Integer.valueOf(remaining.size())));
			callBack.invoke(true);
		}
	}

	@Override
	public void onClicked(CachedAd ad) {

		// Saved at once, so the click limit in isLimited holds across restarts on the same day.
		AdManager.clickCount++;
		Prefs.put("mytool_adclit", AdManager.clickCount);
	}

}
