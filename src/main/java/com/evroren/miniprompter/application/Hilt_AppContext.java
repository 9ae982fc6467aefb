/*
 * Builds the app's Dagger component on first use and injects the AppContext subclass once, before
 * the base application's onCreate runs. componentManager holds a supplier that builds
 * DaggerHiltComponents_GeneratedGraph with an ApplicationContextModule wrapping this instance.
 * generatedComponent forwards to that manager, and onCreate casts the component to
 * AppContextInjector to perform the injection.
 */
package com.evroren.miniprompter.application;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's application base for AppContext: creates the singleton component of HiltComponents and injects the app.
 */
public abstract class Hilt_AppContext extends MultiDexApplication implements GeneratedComponentManagerHolder {
  /**
   * Makes sure inject runs at most once per instance, even if onCreate is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerHiltComponents_GeneratedGraph.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppContext.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((AppContextInjector) generatedComponent()).inject((AppContext) this);
    }
    // Injection comes before super.onCreate, so injected fields are already set when the
    // superclass's startup code runs.
    super.onCreate();
  }
}
