/*
 * Failure callback handed to CachedAd.load for item index; invoking it retries the same slot with
 * the next item through AdManager.loadAt, carrying the same list and callbacks so the final
 * callEnd reaches the original caller.
 */
package ad.cache;

import com.my.tools.entrys.ToolVAdItemBean;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LoadRetryTask extends Lambda implements Function0 {
	public final String key;
	public final int index;
	public final List<ToolVAdItemBean> list;
	public final Function1<CachedAd, Unit> callBack;
	public final Function0<Unit> callEnd;

	public LoadRetryTask(String key, int index, List<ToolVAdItemBean> list, Function1<? super CachedAd, Unit> callBack, Function0<Unit> callEnd) {
		super(0);
		this.key = key;
		this.index = index;
		this.list = list;
		this.callBack = (Function1<CachedAd, Unit>) callBack;
		this.callEnd = callEnd;
	}

	public Object invoke() {
		AdManager.INSTANCE.loadAt(this.key, this.index + 1, this.list, this.callBack, this.callEnd);
		return Unit.INSTANCE;
	}
}
