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
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = FlashMsgViewModel.class
)
public final class FlashMsgViewModelModule {
  private FlashMsgViewModelModule() {
  }

  /**
   * Registers FlashMsgViewModel in the Hilt view model map under its class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FlashMsgViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindFlashMsgViewModel(FlashMsgViewModel vm);
  }

  /**
   * Adds the same class to the key map Hilt uses to decide which view models it can inject.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FlashMsgViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      return true;
    }
  }
}
