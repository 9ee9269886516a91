/*
 * Puts RankingViewModel into two Dagger map multibindings keyed lazily by its class. The abstract
 * binding maps that key to the view model instance, and the provider method maps it to true.
 */
package com.dalroza.xiaozhang.ui.ranking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RankingViewModel_HiltModules {
  private RankingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RankingViewModel.class)
    public abstract ViewModel binds(RankingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RankingViewModel.class)
    public static boolean provide() {
      // The value is fixed at true, so the class key is the only thing this entry adds.
      return true;
    }
  }
}
