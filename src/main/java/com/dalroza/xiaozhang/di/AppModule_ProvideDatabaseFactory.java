/*
 * Supplies the AppDatabase to Dagger: get() pulls a Context from its provider and hands it to
 * AppModule.INSTANCE.provideDatabase through the static provideDatabase, which callers holding a
 * Context can also use directly. checkNotNullFromProvides turns a null result into an exception
 * instead of an injected null.
 */
package com.dalroza.xiaozhang.di;

import android.content.Context;
import com.dalroza.xiaozhang.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}
