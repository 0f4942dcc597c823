// Stand-in for the media player's build-info helper inside the Google Mobile Ads SDK: the platform API level.
package ads.component;

import android.os.Build;

public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
