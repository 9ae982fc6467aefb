/*
 * Dagger factory that builds a new FlashMsgViewModel on each call to get. It takes the
 * FlashMsgRepository from the stored provider at that moment, not at construction. create wraps a
 * provider in a factory, and newInstance is the plain constructor call that get ends in and that
 * code holding a repository can call directly.
 */
package com.evroren.prompter.ui.fragment;

import com.evroren.prompter.data.roomdb.FlashMsgRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlashMsgViewModel_Factory implements Factory<FlashMsgViewModel> {
  private final Provider<FlashMsgRepository> repositoryProvider;

  public FlashMsgViewModel_Factory(Provider<FlashMsgRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlashMsgViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FlashMsgViewModel_Factory create(
      Provider<FlashMsgRepository> repositoryProvider) {
    return new FlashMsgViewModel_Factory(repositoryProvider);
  }

  public static FlashMsgViewModel newInstance(FlashMsgRepository repository) {
    return new FlashMsgViewModel(repository);
  }
}
