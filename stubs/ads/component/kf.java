// Stand-in for Google Mobile Ads' internal app open load listener (obfuscated name ads.component.kf the app
// calls): the app's load callback and unit id.
package ads.component;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class kf {
    final AppOpenAd.AppOpenAdLoadCallback callback;
    final String unitId;

    public kf(AppOpenAd.AppOpenAdLoadCallback callback, String unitId) {
        this.callback = callback;
        this.unitId = unitId;
    }
}
