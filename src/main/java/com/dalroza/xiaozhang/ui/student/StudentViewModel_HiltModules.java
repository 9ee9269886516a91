/*
 * Registers StudentViewModel for Hilt: BindsModule puts it into the ViewModel map under a lazily
 * loaded class key, and KeyModule puts true under the same key to mark it as available for
 * injection.
 */
package com.dalroza.xiaozhang.ui.student;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudentViewModel_HiltModules {
  private StudentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StudentViewModel.class)
    public abstract ViewModel binds(StudentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StudentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
