// Stand-in for ML Kit common, not the real library: only the Factory the component code builds.
package com.google.mlkit.common.sdkinternal;

public class CloseGuard {
    private CloseGuard() {
    }

    public static class Factory {
        public Factory(Cleaner cleaner) {
        }
    }
}
