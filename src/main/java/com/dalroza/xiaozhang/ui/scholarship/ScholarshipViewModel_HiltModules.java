/*
 * Declares two map entries for ScholarshipViewModel, both keyed by its class. BindsModule binds
 * the injected instance as a ViewModel, and KeyModule contributes true.
 */
package com.dalroza.xiaozhang.ui.scholarship;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScholarshipViewModel_HiltModules {
  /**
   * Private constructors stop these holders from being instantiated, and Dagger reads only their
   * annotated methods.
   */
  private ScholarshipViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScholarshipViewModel.class)
    public abstract ViewModel binds(ScholarshipViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScholarshipViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
