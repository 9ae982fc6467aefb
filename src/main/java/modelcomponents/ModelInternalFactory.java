/*
 * Provides a singleton component factory that builds a CustomRemoteModelManager from the
 * container's MlKitContext. The container must be able to supply MlKitContext when create runs.
 */
package modelcomponents;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.internal.model.CustomRemoteModelManager;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class ModelInternalFactory implements ComponentFactory {
    public static final ModelInternalFactory INSTANCE = new ModelInternalFactory();

    private ModelInternalFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new CustomRemoteModelManager(componentContainer.get(MlKitContext.class));
    }
}
