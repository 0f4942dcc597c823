// Stand-in for Google Mobile Ads' internal ad request (obfuscated name e6.in the app calls); the same request
// as ads.component.in.
package e6;

import ads.component.hn;

public final class in extends ads.component.in {
    public in(hn builder) {
        super(builder);
    }
}
