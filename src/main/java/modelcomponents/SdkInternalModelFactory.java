/*
 * Provides a singleton component factory that creates a ModelFileHelper from the container's
 * MlKitContext, resolved with get at create time. ModelInternalFactory depends on the same type.
 */
package modelcomponents;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

public final class SdkInternalModelFactory implements ComponentFactory {
    public static final SdkInternalModelFactory INSTANCE = new SdkInternalModelFactory();

    private SdkInternalModelFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ModelFileHelper(componentContainer.get(MlKitContext.class));
    }
}
