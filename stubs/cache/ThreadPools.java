// Stand-in for a bundled Firebase library's shared executors (SwitchCallback kind 7 reads one).
package cache;

import java.util.concurrent.ExecutorService;

public final class ThreadPools {
    public static ExecutorService executor;
}
