// Stand-in for a bundled Firebase library's report file store: folders and listing helpers (SwitchCallback kind 6); not reached.
package files;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileStore {
    public File reportsDir;
    public File priorityDir;
    public File nativeDir;

    public static List<File> filterFiles(File dir, NameFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    @SafeVarargs
    public static List<File> combine(List<File>... lists) {
        List<File> all = new ArrayList<>();
        for (List<File> list : lists) all.addAll(list);
        return all;
    }
}
