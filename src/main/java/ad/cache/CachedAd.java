/*
 * Base for one loaded ad: subclasses decide readiness, load with a success and a failure callback,
 * and show through a ShowCallback, while bean holds the config item it came from.
 */
package ad.cache;

import com.my.tools.entrys.ToolAdEvent;
import com.my.tools.entrys.ToolVAdItemBean;

import java.util.Date;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CachedAd {

	public ToolVAdItemBean bean;
	public long loadTime;

	public abstract boolean isReady();

	public abstract void load(Function1<? super CachedAd, Unit> callBack, Function0<Unit> callEnd);

	public abstract void show(androidx.appcompat.app.AppCompatActivity activity, ShowCallback callback);

	//释放广告资源，默认不处理
	public void release() {
	}

	//距离加载完成是否仍在给定秒数内，0表示不限
	public final boolean isFresh(int seconds) {
		if (seconds == 0) return true;
		// e.g. seconds 3000 keeps an ad fresh while fewer than 3,000,000 ms have passed since
		// loadTime.
		long interval = new Date().getTime() - loadTime;
		return interval < seconds * 1000L;
	}

	public ToolAdEvent event;

	public CachedAd(ToolVAdItemBean itemBean) {
		this.bean = itemBean;
	}
}
