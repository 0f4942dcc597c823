// Stand-in for a bundled Firebase library's analytics holder: the event logger DispatchCallback kind 5 forwards to.
package tracking;

import analytics.Callback;

public class Analytics {
    public Callback eventLogger;
}
