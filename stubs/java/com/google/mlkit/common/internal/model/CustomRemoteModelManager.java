// Stand-in for ML Kit common, not the real library: manages no remote models.
package com.google.mlkit.common.internal.model;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public class CustomRemoteModelManager {
    public CustomRemoteModelManager(MlKitContext context) {
    }
}
