/*
 * Registers ExamViewModel in Hilt's view-model maps. The BindsModule entry maps its class key to
 * the view model itself, and the KeyModule entry maps the same key to true.
 */
package com.dalroza.xiaozhang.ui.exam;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExamViewModel_HiltModules {
  private ExamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExamViewModel.class)
    public abstract ViewModel binds(ExamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExamViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
