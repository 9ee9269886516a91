/*
 * Registers SaveViewModel through two maps keyed by its class. The binds entry supplies the
 * ViewModel itself, and the key entry supplies true to record that the class has a binding.
 */
package com.dalroza.xiaozhang.ui.save;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SaveViewModel_HiltModules {
  private SaveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SaveViewModel.class)
    public abstract ViewModel binds(SaveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SaveViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
