/*
 * Registers GovernmentViewModel in two Dagger multibinding maps under the same lazy class key.
 * BindsModule maps the class to it as a ViewModel, and KeyModule puts a true flag under that key.
 */
package com.dalroza.xiaozhang.ui.government;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GovernmentViewModel_HiltModules {
  private GovernmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GovernmentViewModel.class)
    public abstract ViewModel binds(GovernmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GovernmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
