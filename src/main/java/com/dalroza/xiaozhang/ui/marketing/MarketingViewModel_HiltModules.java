/*
 * Registers MarketingViewModel in two Dagger multibinding maps under the same lazy class key.
 * BindsModule maps the class to it as a ViewModel, and KeyModule puts a true flag under that key.
 */
package com.dalroza.xiaozhang.ui.marketing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketingViewModel_HiltModules {
  private MarketingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketingViewModel.class)
    public abstract ViewModel binds(MarketingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
