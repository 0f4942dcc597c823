// Stand-in for Google Mobile Ads' internal ad size of an app open ad (obfuscated name ads.component.jk the app calls).
package ads.component;

public final class jk {
    public static jk v() {
        return new jk();
    }
}
