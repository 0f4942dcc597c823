// Stand-in for Google Mobile Ads' internal ad request (obfuscated name ads.component.in the app calls).
package ads.component;

public class in {
    public in(hn builder) {
    }
}
