// Stand-in for Google Mobile Ads' internal native ad loader builder factory (obfuscated name ads.component.vk the app calls).
package ads.component;

import android.content.Context;

public final class vk {
    private final String unitId;

    public vk(xk clientApi, Context context, String unitId, cw adapterFactory) {
        this.unitId = unitId;
    }

    public pl d(Context context, boolean unused) {
        return new pl(unitId);
    }
}
