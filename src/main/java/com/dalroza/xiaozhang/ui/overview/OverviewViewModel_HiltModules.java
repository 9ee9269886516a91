/*
 * Registers OverviewViewModel with Hilt via two Dagger map multibindings sharing one lazy class
 * key: BindsModule maps it to the view model as a ViewModel, and KeyModule maps it to a constant
 * true.
 */
package com.dalroza.xiaozhang.ui.overview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OverviewViewModel_HiltModules {
  private OverviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OverviewViewModel.class)
    public abstract ViewModel binds(OverviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OverviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
