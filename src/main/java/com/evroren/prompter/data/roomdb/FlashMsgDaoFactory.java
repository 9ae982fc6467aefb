/*
 * Dagger factory that builds a FlashMsgRepository from a FlashMsgDao provider. Each get() call
 * asks the provider for a DAO and wraps it in a new repository, and the static create and
 * newInstance methods let callers build the factory or the repository without a component.
 */
package com.evroren.prompter.data.roomdb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlashMsgDaoFactory implements Factory<FlashMsgRepository> {
  private final Provider<FlashMsgDao> flashMsgDaoProvider;

  public FlashMsgDaoFactory(Provider<FlashMsgDao> flashMsgDaoProvider) {
    this.flashMsgDaoProvider = flashMsgDaoProvider;
  }

  @Override
  public FlashMsgRepository get() {
    // Nothing is cached here, so repeated get() calls return distinct repositories.
    return newInstance(flashMsgDaoProvider.get());
  }

  public static FlashMsgDaoFactory create(Provider<FlashMsgDao> flashMsgDaoProvider) {
    return new FlashMsgDaoFactory(flashMsgDaoProvider);
  }

  public static FlashMsgRepository newInstance(FlashMsgDao flashMsgDao) {
    return new FlashMsgRepository(flashMsgDao);
  }
}
