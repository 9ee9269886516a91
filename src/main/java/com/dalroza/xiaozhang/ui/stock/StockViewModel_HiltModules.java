/*
 * Adds StockViewModel to Hilt's view model map: BindsModule maps its class key to the injected
 * instance typed as ViewModel, and KeyModule puts true under that same class key so the class is
 * recognised as injectable.
 */
package com.dalroza.xiaozhang.ui.stock;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StockViewModel_HiltModules {
  private StockViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StockViewModel.class)
    public abstract ViewModel binds(StockViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StockViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
