/*
 * Registers MiniGameViewModel in two Dagger map multibindings keyed lazily by its class:
 * BindsModule maps the class to the view model as a ViewModel, and KeyModule maps the same class
 * to true.
 */
package com.dalroza.xiaozhang.ui.minigame;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MiniGameViewModel_HiltModules {
  private MiniGameViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MiniGameViewModel.class)
    public abstract ViewModel binds(MiniGameViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MiniGameViewModel.class)
    public static boolean provide() {
      // Constant marker; only the presence of the map entry under this key carries meaning.
      return true;
    }
  }
}
