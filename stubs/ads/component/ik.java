// Stand-in for Google Mobile Ads' internal request mapper (obfuscated name ads.component.ik the app calls);
// the stand-in sends the request on as it is.
package ads.component;

import android.content.Context;

public final class ik {
    public static final ik a = new ik();

    public in a(Context context, in request) {
        return request;
    }
}
