/*
 * Provides a singleton component factory that builds a CloseGuard.Factory around the container's
 * Cleaner, a type CommonComponentFactory creates.
 */
package modelcomponents;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;

public final class ModelTaskFactory implements ComponentFactory {
    public static final ModelTaskFactory INSTANCE = new ModelTaskFactory();

    private ModelTaskFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new CloseGuard.Factory(componentContainer.get(Cleaner.class));
    }
}
