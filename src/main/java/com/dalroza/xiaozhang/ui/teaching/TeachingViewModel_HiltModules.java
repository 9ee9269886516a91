/*
 * Places TeachingViewModel in two Dagger maps keyed by its class. KeyModule contributes a true
 * marker, and BindsModule binds the instance as a ViewModel under the same lazy key, so Hilt can
 * look it up by class.
 */
package com.dalroza.xiaozhang.ui.teaching;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeachingViewModel_HiltModules {
  private TeachingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeachingViewModel.class)
    public static boolean provide() {
      // The constant true is only a marker; the class key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeachingViewModel.class)
    public abstract ViewModel binds(TeachingViewModel vm);
  }
}
