/*
 * Supplies a StockRepository built by AppModule.INSTANCE.provideStockRepository from a StockDao, a
 * SettingsDataStore and a SchoolRepository. Unlike the other repository factories here, it depends
 * on another repository, so resolving it also resolves the school repository and whatever that
 * needs. create() just stores the three providers. get() resolves them in parameter order and
 * passes them to the static provideStockRepository, which throws on a null result.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.dao.StockDao;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.StockRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStockRepositoryFactory implements Factory<StockRepository> {
  private final Provider<StockDao> stockDaoProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  /**
   * This is a repository rather than a DAO, so the stock repository reaches school data through
   * the school repository's layer.
   */
  private final Provider<SchoolRepository> schoolRepositoryProvider;

  public AppModule_ProvideStockRepositoryFactory(Provider<StockDao> stockDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider, Provider<SchoolRepository> schoolRepositoryProvider) {
    this.stockDaoProvider = stockDaoProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
  }

  @Override
  public StockRepository get() {
    return provideStockRepository(stockDaoProvider.get(), settingsDataStoreProvider.get(), schoolRepositoryProvider.get());
  }

  public static AppModule_ProvideStockRepositoryFactory create(Provider<StockDao> stockDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider, Provider<SchoolRepository> schoolRepositoryProvider) {
    return new AppModule_ProvideStockRepositoryFactory(stockDaoProvider, settingsDataStoreProvider, schoolRepositoryProvider);
  }

  public static StockRepository provideStockRepository(StockDao stockDao, SettingsDataStore settingsDataStore, SchoolRepository schoolRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStockRepository(stockDao, settingsDataStore, schoolRepository));
  }
}
