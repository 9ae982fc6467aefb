/*
 * Hilt provides the Room DAOs and their repositories app-wide. The DAOs come from the database
 * that WJPrompterDatabase.getDatabase returns for the application context, and the repositories
 * wrap those DAOs.
 */
package com.evroren.prompter.data.roomdb;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * Singleton bindings of the prompter's Room database: its DAOs and the repositories built on them.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class DatabaseModule {
  /**
   * Every provider is static, so Hilt never needs an instance of the module.
   */
  private DatabaseModule() {
  }

  /**
   * Not scoped: each injection calls getDatabase again, while the singleton repositories take a
   * DAO only once.
   */
  @Provides
  static FlashMsgDao provideFlashMsgDao(@ApplicationContext Context context) {
    return WJPrompterDatabase.Companion.getDatabase(context).flashMsgDao();
  }

  @Provides
  static LastPosDao provideLastPosDao(@ApplicationContext Context context) {
    return WJPrompterDatabase.Companion.getDatabase(context).lastPosDao();
  }

  @Provides
  @Singleton
  static FlashMsgRepository provideFlashMsgRepository(FlashMsgDao dao) {
    return FlashMsgDaoFactory.newInstance(dao);
  }

  @Provides
  @Singleton
  static LastPosRepository provideLastPosRepository(LastPosDao dao) {
    return LastPosRepositoryFactory.newInstance(dao);
  }
}
