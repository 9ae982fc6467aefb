/*
 * Provides a singleton component factory that constructs an ExecutorSelector from a provider of
 * MlKitThreadPool rather than from a pool instance, leaving retrieval of the pool to the selector.
 */
package modelcomponents;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

public final class ModelInterpreterFactory implements ComponentFactory {
    public static final ModelInterpreterFactory INSTANCE = new ModelInterpreterFactory();

    private ModelInterpreterFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ExecutorSelector(componentContainer.getProvider(MlKitThreadPool.class));
    }
}
