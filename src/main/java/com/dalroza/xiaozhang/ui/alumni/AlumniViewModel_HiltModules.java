/*
 * Registers AlumniViewModel in two class-keyed multibinding maps. BindsModule adds it as a
 * ViewModel entry, and KeyModule adds a constant true under the same key. The outer class only
 * groups the two, and the private constructors block instantiation.
 */
package com.dalroza.xiaozhang.ui.alumni;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlumniViewModel_HiltModules {
  private AlumniViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlumniViewModel.class)
    public abstract ViewModel binds(AlumniViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlumniViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
