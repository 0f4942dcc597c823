// Stand-in for Firebase Remote Config's component registrar: registers RemoteConfigService with
// FirebaseApp (found through the manifest's ComponentDiscoveryService meta-data).
package remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(RemoteConfigService.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new RemoteConfigService(container.get(Context.class)))
                .build());
    }
}
