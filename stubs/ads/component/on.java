// Stand-in for Google Mobile Ads' internal native ad loader (obfuscated name ads.component.on the app calls):
// e4 sends the request to the builder it came from; the fallback made from a pn loads nothing.
package ads.component;

import android.os.RemoteException;

public final class on {
    private final pl builder;

    on(pl builder) {
        this.builder = builder;
    }

    public on(pn none) {
        this.builder = null;
    }

    public void e4(in request) throws RemoteException {
        if (builder != null) builder.load();
    }
}
