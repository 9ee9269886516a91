/*
 * Registers AchievementViewModel in two Dagger map multibindings keyed lazily by its class:
 * BindsModule maps that class to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.dalroza.xiaozhang.ui.achievement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AchievementViewModel_HiltModules {
  /**
   * The private constructor keeps this class a holder for the two nested modules.
   */
  private AchievementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AchievementViewModel.class)
    public abstract ViewModel binds(AchievementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AchievementViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
