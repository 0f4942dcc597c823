// Stand-in for Google Mobile Ads' internal app open load listener (obfuscated name ads.component.kf the app
// calls): the app's load callback and unit id.
package ads.component;

import c5.a_2;

public final class kf {
    final a_2.a_3 callback;
    final String unitId;

    public kf(a_2.a_3 callback, String unitId) {
        this.callback = callback;
        this.unitId = unitId;
    }
}
