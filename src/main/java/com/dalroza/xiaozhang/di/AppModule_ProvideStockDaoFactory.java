/*
 * Supplies a StockDao by taking an AppDatabase from its provider and calling
 * AppModule.INSTANCE.provideStockDao on each get(). The static provideStockDao repeats the call
 * for code that already has a database, and a null DAO from the module throws through
 * checkNotNullFromProvides.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.AppDatabase;
import com.dalroza.xiaozhang.data.local.dao.StockDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStockDaoFactory implements Factory<StockDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideStockDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StockDao get() {
    return provideStockDao(databaseProvider.get());
  }

  public static AppModule_ProvideStockDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideStockDaoFactory(databaseProvider);
  }

  public static StockDao provideStockDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStockDao(database));
  }
}
