/*
 * Provides a singleton component factory that ignores the container and constructs a new
 * MlKitThreadPool on each create call. ModelInterpreterFactory consumes this type through a
 * provider.
 */
package modelcomponents;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

public final class SdkInternalComponentFactory implements ComponentFactory {
    public static final SdkInternalComponentFactory INSTANCE = new SdkInternalComponentFactory();

    private SdkInternalComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new MlKitThreadPool();
    }
}
