// Stand-in for ML Kit common, not the real library: a placeholder built by Cleaner.create(); it cleans nothing.
package com.google.mlkit.common.sdkinternal;

public class Cleaner {
    private Cleaner() {
    }

    public static Cleaner create() {
        return new Cleaner();
    }
}
