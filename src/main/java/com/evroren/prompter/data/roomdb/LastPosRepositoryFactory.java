/*
 * Builds LastPosRepository instances for dependency injection, each from a LastPosDao taken from
 * the stored provider.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LastPosRepositoryFactory implements Factory<LastPosRepository> {
  private final Provider<LastPosDao> lastPosDaoProvider;

  public LastPosRepositoryFactory(Provider<LastPosDao> lastPosDaoProvider) {
    this.lastPosDaoProvider = lastPosDaoProvider;
  }

  // Asks the provider for a DAO on every call and wraps it in a new repository; reusing one
  // instance is left to whoever holds this factory.
  @Override
  public LastPosRepository get() {
    return newInstance(lastPosDaoProvider.get());
  }

  public static LastPosRepositoryFactory create(Provider<LastPosDao> lastPosDaoProvider) {
    return new LastPosRepositoryFactory(lastPosDaoProvider);
  }

  public static LastPosRepository newInstance(LastPosDao lastPosDao) {
    return new LastPosRepository(lastPosDao);
  }
}
