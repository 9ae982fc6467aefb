// Stand-in for ML Kit common, not the real library: manages no model files.
package com.google.mlkit.common.sdkinternal.model;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public class ModelFileHelper {
    public ModelFileHelper(MlKitContext context) {
    }
}
