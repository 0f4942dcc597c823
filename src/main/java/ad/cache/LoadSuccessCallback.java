/*
 * Success callback for one slot load: it clears the slot's loading flag and appends the ad to
 * cacheLists before calling callBack, so a load started from inside callBack can run and finds
 * this ad through getCached.
 */
package ad.cache;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;

import util.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

//成功后放进cacheLists里，并返回给调用方
public final class LoadSuccessCallback extends Lambda implements Function1 {
	public final String key;
	public final Function1<CachedAd, Unit> callBack;

	public LoadSuccessCallback(String key, Function1<? super CachedAd, Unit> callBack) {
		super(1);
		this.key = key;
		this.callBack = (Function1<CachedAd, Unit>) callBack;
	}

	public Object invoke(Object obj) {
		CachedAd cachedAd = (CachedAd) obj;
		Intrinsics.checkNotNullParameter(cachedAd, "it");
		Logger logger = Logger.INSTANCE;
		logger.debug("--" + this.key + "----load---success");
		AdManager.INSTANCE.getLoadingFlags().put(this.key, false);
		Lazy lists = AdManager.cacheLists;
		// A key with no list, not one of the five slots, skips caching but still reaches callBack.
		List list = (List) ((Map) lists.getValue()).get(this.key);
		if (list != null) {
			list.add(cachedAd);
		}
		List list2 = (List) ((Map) lists.getValue()).get(this.key);
		logger.debug("--" + this.key + "----load---add cache--- " + (list2 == null ? null : Integer.valueOf(list2.size())));
		this.callBack.invoke(cachedAd);
		return Unit.INSTANCE;
	}
}
