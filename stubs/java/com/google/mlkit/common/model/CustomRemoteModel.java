// Stand-in for ML Kit common, not the real library: the remote model type; no model is ever downloaded.
package com.google.mlkit.common.model;

public class CustomRemoteModel {
    private CustomRemoteModel() {
    }
}
