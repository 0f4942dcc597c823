// Stand-in for a bundled Firebase library's cached report entry: its key (SwitchCallback kind 6).
package cache;

public interface CacheEntry {
    String getKey();
}
