// Stand-in for Google Mobile Ads' AdLoader; its internal fields, as the app reaches them: a request mapper,
// b context, c the loader the request is sent to.
package com.google.android.gms.ads;

import android.content.Context;

import ads.component.ik;
import ads.component.on;

public final class AdLoader {
    public final ik a;
    public final Context b;
    public final on c;

    public AdLoader(Context context, on loader, ik mapper) {
        this.a = mapper;
        this.b = context;
        this.c = loader;
    }
}
