// Stand-in for Google Mobile Ads' internal app open orientation (obfuscated name ads.component.ok the app calls).
package ads.component;

public final class ok {
    public ok(int orientation) {
    }
}
