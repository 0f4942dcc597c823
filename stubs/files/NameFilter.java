// Stand-in for a bundled Firebase library's file name filter for one report key (SwitchCallback kind 6).
package files;

public final class NameFilter {
    public NameFilter(String key) {}
}
