/*
 * Provides a singleton component factory that pairs the CustomRemoteModel class with a provider of
 * CustomRemoteModelManager. It yields a RemoteModelManagerRegistration, the type
 * ModelComponentFactory gathers with setOf to build its RemoteModelManager.
 */
package modelcomponents;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.internal.model.CustomRemoteModelManager;
import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.RemoteModelManager;

public final class ModelRegistrationFactory implements ComponentFactory {
    public static final ModelRegistrationFactory INSTANCE = new ModelRegistrationFactory();

    private ModelRegistrationFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new RemoteModelManager.RemoteModelManagerRegistration(CustomRemoteModel.class,
                componentContainer.getProvider(CustomRemoteModelManager.class));
    }
}
