// Stand-in for Google Mobile Ads' internal wrapper of an AdListener (obfuscated name ads.component.bk the app calls).
package ads.component;

import a5.b_2;

public final class bk {
    final b_2 listener;

    public bk(b_2 listener) {
        this.listener = listener;
    }
}
