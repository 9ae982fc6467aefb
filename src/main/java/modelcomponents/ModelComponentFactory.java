/*
 * Provides a singleton component factory that collects every RemoteModelManagerRegistration
 * available in the container with setOf and builds a RemoteModelManager from that set.
 */
package modelcomponents;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.Set;

public final class ModelComponentFactory implements ComponentFactory {
    public static final ModelComponentFactory INSTANCE = new ModelComponentFactory();

    private ModelComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set components = componentContainer.setOf(RemoteModelManager.RemoteModelManagerRegistration.class);

        return new RemoteModelManager(components);
    }
}
