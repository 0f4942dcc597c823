// Stand-in for Google Mobile Ads' AdLoader (obfuscated name a5.d_2 the app calls): a request mapper, b context,
// c the loader the request is sent to.
package a5;

import android.content.Context;

import ads.component.ik;
import ads.component.on;

public final class d_2 {
    public final ik a;
    public final Context b;
    public final on c;

    public d_2(Context context, on loader, ik mapper) {
        this.a = mapper;
        this.b = context;
        this.c = loader;
    }
}
