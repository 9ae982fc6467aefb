/*
 * Abstract Hilt base fragment that, on attach, wraps the host context and then injects itself once
 * through FloatViewEntryPoint. A lazily built component manager supplies generatedComponent, which
 * injectOnce casts to the entry point. For that reason the runtime object must be a
 * FlashMsgFragment. getContext, the layout inflater and the default view model factory are all
 * routed through Hilt's wrappers.
 */
package com.evroren.prompter.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that wraps its context for Hilt and injects itself once when attached.
 *
 * <p>{@link #getContext()} returns null while the fragment is not attached, unless
 * {@link FragmentGetContextFix} reports the fix as disabled.
 */
public abstract class PrompterHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

  PrompterHiltFragment() {
    super();
  }

  PrompterHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Set once by createContextWrapperIfNeeded and then kept; the activity check in
   * onAttach(Activity) compares against it on every later attach.
   */
  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    ContextWrapper wrapper = contextWrapper;
    // Fails when a second attach brings a different activity, because the kept wrapper and the
    // injected fields belong to the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    createContextWrapperIfNeeded();
    injectOnce();
  }

  private void createContextWrapperIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Volatile so that the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Set before inject is called, so every later attach skips injection.
   */
  private boolean injected = false;

  /** Returns the internal generated {@link FragmentComponentManager}. */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first creation, reads take the volatile field without
    // entering the lock.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the FragmentComponentManager */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment = */ this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((FloatViewEntryPoint) generatedComponent()).inject((FlashMsgFragment) UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createContextWrapperIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is given the superclass factory as its default delegate.
    return DefaultViewModelFactories.getFragmentFactory(
            /* owner = */ this,
            /* defaultDelegate = */ super.getDefaultViewModelProviderFactory());
  }


  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass call can itself run onAttach(Activity), which creates the wrapper and
    // injects. The two calls that follow are then no-ops, so the fragment is never injected twice.
    super.onAttach(context);
    createContextWrapperIfNeeded();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper, so views inflated for this fragment get a context
    // tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
