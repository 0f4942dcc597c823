// Stand-in for Firebase Remote Config's config cache client: its pending task and its file store.
package configcache;

import com.google.android.gms.tasks.Task;

public class Cache {
    public Task pending;
    public FileStore fileStore;
}
