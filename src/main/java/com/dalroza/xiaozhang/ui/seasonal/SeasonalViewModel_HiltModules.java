/*
 * Puts SeasonalViewModel into two maps keyed by its class. BindsModule maps the class to the
 * injected ViewModel, and KeyModule maps it to true.
 */
package com.dalroza.xiaozhang.ui.seasonal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SeasonalViewModel_HiltModules {
  private SeasonalViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SeasonalViewModel.class)
    public abstract ViewModel binds(SeasonalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key carries information here, because the value returned is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SeasonalViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
