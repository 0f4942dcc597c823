package ad.cache;

import com.my.tools.entrys.ToolVAdItemBean;

import java.util.List;

import la.n_2;

import xa.a_2;
import xa.l_2;

import ya.k_2;

/**
 * Failure hook for one entry: it retries loadAt on the same list at the next index. Past the end,
 * loadAt clears the flag and calls callEnd.
 */
public final class LoadRetryTask extends k_2 implements a_2 {
	public final String key;
	public final int index;
	public final List<ToolVAdItemBean> list;
	public final l_2<CachedAd, n_2> callBack;
	public final a_2<n_2> callEnd;

	public LoadRetryTask(String key, int index, List<ToolVAdItemBean> list, l_2<? super CachedAd, n_2> callBack, a_2<n_2> callEnd) {
		super(0);
		this.key = key;
		this.index = index;
		this.list = list;
		this.callBack = (l_2<CachedAd, n_2>) callBack;
		this.callEnd = callEnd;
	}

	public Object b() {
		AdManager.INSTANCE.loadAt(this.key, this.index + 1, this.list, this.callBack, this.callEnd);
		return n_2.a;
	}
}
