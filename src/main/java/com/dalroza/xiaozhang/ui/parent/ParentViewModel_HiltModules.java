/*
 * Registers ParentViewModel with Hilt using two Dagger map multibindings under the same lazy class
 * key: BindsModule supplies the view model as a ViewModel, and KeyModule supplies a constant true
 * marker.
 */
package com.dalroza.xiaozhang.ui.parent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ParentViewModel_HiltModules {
  private ParentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ParentViewModel.class)
    public abstract ViewModel binds(ParentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ParentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
