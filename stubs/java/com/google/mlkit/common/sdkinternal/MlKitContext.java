// Stand-in for ML Kit common, not the real library: the context type the components look up.
package com.google.mlkit.common.sdkinternal;

public class MlKitContext {
    private MlKitContext() {
    }
}
