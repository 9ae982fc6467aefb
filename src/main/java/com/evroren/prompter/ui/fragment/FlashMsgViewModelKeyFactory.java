/*
 * Dagger factory for the Boolean entry that marks FlashMsgViewModel in Hilt's view model key set.
 * get and the static provideViewModelKey both call ViewModelKeyModule.provideViewModelKey and
 * check that the result is not null. create hands back a single shared instance, which the nested
 * holder class builds on first use.
 */
package com.evroren.prompter.ui.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FlashMsgViewModelKeyFactory implements Factory<Boolean> {
  /**
   * Always returns true, the mark of a key.
   */
  @Override
  public Boolean get() {
    return provideViewModelKey();
  }

  public static FlashMsgViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(FlashMsgViewModelModule.ViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final FlashMsgViewModelKeyFactory INSTANCE = new FlashMsgViewModelKeyFactory();
  }
}
