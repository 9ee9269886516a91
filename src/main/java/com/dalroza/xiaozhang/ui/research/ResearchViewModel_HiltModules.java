/*
 * Adds ResearchViewModel to two maps keyed by its class. BindsModule maps the class to the
 * injected instance, and KeyModule maps it to true to mark that a binding for the class exists.
 */
package com.dalroza.xiaozhang.ui.research;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResearchViewModel_HiltModules {
  private ResearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResearchViewModel.class)
    public abstract ViewModel binds(ResearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
