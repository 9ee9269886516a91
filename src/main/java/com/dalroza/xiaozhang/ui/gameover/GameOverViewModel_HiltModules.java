/*
 * Places GameOverViewModel into Hilt's view-model multibinding maps. BindsModule binds the view
 * model under its lazy class key, and KeyModule provides true under the same key.
 */
package com.dalroza.xiaozhang.ui.gameover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameOverViewModel_HiltModules {
  /**
   * This class is not instantiable; it serves only to hold the nested modules.
   */
  private GameOverViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameOverViewModel.class)
    public abstract ViewModel binds(GameOverViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GameOverViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
