/*
 * Supplies the SettingsDataStore by resolving a Context and delegating to
 * AppModule.INSTANCE.provideSettingsDataStore. The research, school, stock and student repository
 * factories all take a SettingsDataStore provider, so this one sits beneath all four. A null from
 * the module throws through checkNotNullFromProvides.
 */
package com.dalroza.xiaozhang.di;

import android.content.Context;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsDataStoreFactory implements Factory<SettingsDataStore> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDataStore get() {
    return provideSettingsDataStore(contextProvider.get());
  }

  public static AppModule_ProvideSettingsDataStoreFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsDataStoreFactory(contextProvider);
  }

  public static SettingsDataStore provideSettingsDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsDataStore(context));
  }
}
