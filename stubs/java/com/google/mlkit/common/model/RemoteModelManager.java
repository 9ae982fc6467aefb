// Stand-in for ML Kit common, not the real library: accepts model registrations and downloads nothing.
package com.google.mlkit.common.model;

import com.google.firebase.inject.Provider;

import java.util.Set;

public class RemoteModelManager {
    public RemoteModelManager(Set<RemoteModelManagerRegistration> registrations) {
    }

    public static class RemoteModelManagerRegistration {
        public RemoteModelManagerRegistration(Class<?> modelClass, Provider<?> managerProvider) {
        }
    }
}
