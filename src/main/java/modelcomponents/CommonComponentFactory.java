/*
 * Supplies a singleton component factory; the private constructor keeps INSTANCE the only one. Its
 * create ignores the container and returns whatever Cleaner.create() produces.
 */
package modelcomponents;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;

public final class CommonComponentFactory implements ComponentFactory {
    public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();

    private CommonComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return Cleaner.create();
    }
}
