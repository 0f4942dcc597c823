// Stand-in for a bundled Firebase library's report file store: folders and listing helpers (SwitchCallback kind 6); not reached.
package files;

import java.io.File;
import java.util.List;

public class FileStore {
    public File reportsDir;
    public File priorityDir;
    public File nativeDir;

    public static List<File> filterFiles(File dir, NameFilter filter) {
        throw new UnsupportedOperationException();
    }

    @SafeVarargs
    public static List<File> combine(List<File>... lists) {
        throw new UnsupportedOperationException();
    }
}
