/*
 * Hilt's activity component implements this interface, so BackFragmentActivity casts its generated
 * component to it and calls the method to fill its injected fields.
 */
package com.evroren.framework.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of BackFragmentActivity in the activity component.
 */
@OriginatingElement(topLevelClass = BackFragmentActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BackFragmentActivityInjector {
  void injectBackFragmentActivity(BackFragmentActivity backFragmentActivity);
}
