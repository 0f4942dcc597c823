// Stand-in for Firebase Remote Config's component (firebase-config is not served): the
// FirebaseApp component that hands out the app's one RemoteConfig.
package remoteconfig;

import android.content.Context;

public class RemoteConfigService {
    private final RemoteConfig remoteConfig;

    public RemoteConfigService(Context context) {
        remoteConfig = new RemoteConfig(context);
    }

    public RemoteConfig get() {
        return remoteConfig;
    }
}
