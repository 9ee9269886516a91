/*
 * Registers ReputationViewModel in two maps keyed by its class. One map holds the injected
 * ViewModel and the other holds the value true, so the class can be looked up as having a binding.
 */
package com.dalroza.xiaozhang.ui.reputation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReputationViewModel_HiltModules {
  private ReputationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this abstract method, which exposes the injected ReputationViewModel as a
     * ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReputationViewModel.class)
    public abstract ViewModel binds(ReputationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReputationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
