package ad.cache;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import la.i_2;
import la.n_2;

import util.Logger;

import xa.l_2;

import ya.k_2;

//成功后放进cacheLists里，并返回给调用方
public final class LoadSuccessCallback extends k_2 implements l_2 {
	public final String key;
	public final l_2<CachedAd, n_2> callBack;

	public LoadSuccessCallback(String key, l_2<? super CachedAd, n_2> callBack) {
		super(1);
		this.key = key;
		this.callBack = (l_2<CachedAd, n_2>) callBack;
	}

	/**
	 * The loading flag is cleared before caching and notifying, so callBack may start another load
	 * of the same slot. A key without a list still reaches callBack, but the ad is not cached.
	 */
	public Object j(Object obj) {
		CachedAd cachedAd = (CachedAd) obj;
		Intrinsics.checkNotNullParameter(cachedAd, "it");
		Logger logger = Logger.INSTANCE;
		logger.debug("--" + this.key + "----load---success");
		AdManager.INSTANCE.getLoadingFlags().put(this.key, false);
		la.e_2 lists = AdManager.cacheLists;
		List list = (List) ((Map) ((i_2) lists).getValue()).get(this.key);
		if (list != null) {
			list.add(cachedAd);
		}
		List list2 = (List) ((Map) ((i_2) lists).getValue()).get(this.key);
		logger.debug("--" + this.key + "----load---add cache--- " + (list2 == null ? null : Integer.valueOf(list2.size())));
		this.callBack.j(cachedAd);
		return n_2.a;
	}
}
