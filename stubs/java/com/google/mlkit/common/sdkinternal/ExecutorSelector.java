// Stand-in for ML Kit common, not the real library: takes the thread-pool provider and selects no executor.
package com.google.mlkit.common.sdkinternal;

import com.google.firebase.inject.Provider;

public class ExecutorSelector {
    public ExecutorSelector(Provider<MlKitThreadPool> threadPool) {
    }
}
