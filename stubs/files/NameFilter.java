// Stand-in for a bundled Firebase library's file name filter for one report key (SwitchCallback kind 6).
package files;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files whose names start with the key. */
public final class NameFilter implements FilenameFilter {
    private final String key;

    public NameFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(key);
    }
}
