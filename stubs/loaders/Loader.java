// Stand-in for a bundled Firebase library's loader whose task SwitchCallback kind 8 chains.
package loaders;

import com.google.android.gms.tasks.Task;

public interface Loader {
    Task load();
}
