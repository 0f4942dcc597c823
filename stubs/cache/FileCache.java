// Stand-in for a bundled Firebase library's report cache: the file store SwitchCallback kind 6 cleans.
package cache;

import files.FileStore;

public class FileCache {
    public FileStore fileStore;
}
