/*
 * Registers SettingsViewModel with Hilt's view model lookup: BindsModule adds it as a ViewModel
 * value under its class key, and KeyModule adds a true flag under the same key to mark it as
 * injectable.
 */
package com.dalroza.xiaozhang.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
