// Stand-in for Firebase Remote Config's config file store: the context and the file name it writes.
package configcache;

import android.content.Context;

public class FileStore {
    public Context context;
    public String fileName;
}
