package com.evroren.prompter.ui.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = FlashMsgViewModel.class
)
public final class FlashMsgViewModelModule {
  private FlashMsgViewModelModule() {
  }

  /**
   * Registers FlashMsgViewModel in the Hilt view model map under its class name.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evroren.prompter.ui.fragment.FlashMsgViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindFlashMsgViewModel(FlashMsgViewModel vm);
  }

  /**
   * Adds the same class name to the key set Hilt uses to decide which view models it can inject.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.evroren.prompter.ui.fragment.FlashMsgViewModel";
    }
  }
}
