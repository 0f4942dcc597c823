// Stand-in for Google Mobile Ads' internal ad request builder (obfuscated name ads.component.hn the app calls);
// d holds the test device ids.
package ads.component;

import java.util.ArrayList;
import java.util.List;

public final class hn {
    public final List<String> d = new ArrayList<>();
}
