/*
 * Supplies a SaveManager by resolving a Context and an AppDatabase and passing both to
 * AppModule.INSTANCE.provideSaveManager through the static provideSaveManager. Construction only
 * keeps the providers, so the database is not fetched until get() is called.
 */
package com.dalroza.xiaozhang.di;

import android.content.Context;
import com.dalroza.xiaozhang.data.local.AppDatabase;
import com.dalroza.xiaozhang.data.save.SaveManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSaveManagerFactory implements Factory<SaveManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSaveManagerFactory(Provider<Context> contextProvider, Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SaveManager get() {
    // Each call resolves both providers again, and a null SaveManager from the module is rejected
    // with an exception.
    return provideSaveManager(contextProvider.get(), databaseProvider.get());
  }

  public static AppModule_ProvideSaveManagerFactory create(Provider<Context> contextProvider, Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSaveManagerFactory(contextProvider, databaseProvider);
  }

  public static SaveManager provideSaveManager(Context context, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSaveManager(context, database));
  }
}
