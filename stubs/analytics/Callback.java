// Stand-in for the analytics event logger interface of a bundled Firebase library (DispatchCallback kind 5).
package analytics;

import android.os.Bundle;

public interface Callback {
    void logEvent(String path, Bundle bundle);
}
