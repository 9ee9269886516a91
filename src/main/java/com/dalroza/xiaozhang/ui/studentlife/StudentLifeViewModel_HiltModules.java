/*
 * Registers StudentLifeViewModel in two Dagger multibinding maps, both keyed by its class.
 * KeyModule puts a true marker under that key, and BindsModule maps the same key to the instance
 * typed as ViewModel, so Hilt can find the view model by class.
 */
package com.dalroza.xiaozhang.ui.studentlife;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudentLifeViewModel_HiltModules {
  private StudentLifeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StudentLifeViewModel.class)
    public static boolean provide() {
      // The value carries no data; the presence of the class key is what registers the view model.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StudentLifeViewModel.class)
    public abstract ViewModel binds(StudentLifeViewModel vm);
  }
}
