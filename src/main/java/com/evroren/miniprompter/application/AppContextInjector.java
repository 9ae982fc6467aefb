/*
 * Declares the singleton-level entry point Hilt uses to inject an AppContext.
 */
package com.evroren.miniprompter.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AppContext.class)
public interface AppContextInjector {
  /**
   * GeneratedGraph implements this, so the singleton component performs the injection.
   */
  void inject(AppContext appContext);
}
