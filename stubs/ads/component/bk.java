// Stand-in for Google Mobile Ads' internal wrapper of an AdListener (obfuscated name ads.component.bk the app calls).
package ads.component;

import com.google.android.gms.ads.AdListener;

public final class bk {
    final AdListener listener;

    public bk(AdListener listener) {
        this.listener = listener;
    }
}
