// Stand-in for Google Mobile Ads' internal client logger (obfuscated name i5.t0_2 the app calls).
package i5;

import android.util.Log;

import androidx.appcompat.widget.n_2;

public final class t0_2 {
    /** The value the decompiled catch blocks read and drop. */
    public static final n_2 a = new n_2();

    public static void h(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
