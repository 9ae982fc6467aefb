// Stand-in for ML Kit common, not the real library: an empty thread-pool component.
package com.google.mlkit.common.sdkinternal;

public class MlKitThreadPool {
    public MlKitThreadPool() {
    }
}
