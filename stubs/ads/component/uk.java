// Stand-in for Google Mobile Ads' internal app open ad manager factory (obfuscated name ads.component.uk the app calls).
package ads.component;

import android.content.Context;

public final class uk {
    public uk(xk clientApi, Context context, jk adSize, String unitId, cw adapterFactory, int version) {
    }

    public tl d(Context context, boolean unused) {
        return new tl();
    }
}
