// Stand-in for Firebase Remote Config's continuation after defaults are stored: the stored
// container becomes a completed task with no result.
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigEvent;

public final class ConfigCallbacks implements SuccessContinuation<ConfigEvent, Void> {
    public static final ConfigCallbacks INSTANCE = new ConfigCallbacks();

    @Override
    public Task<Void> then(ConfigEvent event) {
        return Tasks.forResult(null);
    }
}
