/*
 * Registers PolicyViewModel in two Dagger map multibindings, both keyed lazily by its class. One
 * maps the class to the view model instance, and the other maps it to a constant marker.
 */
package com.dalroza.xiaozhang.ui.policy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PolicyViewModel_HiltModules {
  private PolicyViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PolicyViewModel.class)
    public abstract ViewModel binds(PolicyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PolicyViewModel.class)
    public static boolean provide() {
      // Always true, so only the class key sets this entry apart.
      return true;
    }
  }
}
