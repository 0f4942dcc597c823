// Stand-in for the logging helper of Firebase's bundled event transport (SwitchCallback kind 2).
package common;

import android.util.Log;

public final class Logs {
    public static void debug(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static String prepareTag(String tag) {
        return tag;
    }
}
