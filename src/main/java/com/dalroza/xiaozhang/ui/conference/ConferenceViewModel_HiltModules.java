/*
 * Registers ConferenceViewModel in two class-keyed multibinding maps. BindsModule adds it as a
 * ViewModel entry, and KeyModule adds a constant true under the same key. The outer class only
 * groups the two, and the private constructors block any instantiation.
 */
package com.dalroza.xiaozhang.ui.conference;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConferenceViewModel_HiltModules {
  private ConferenceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConferenceViewModel.class)
    public abstract ViewModel binds(ConferenceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConferenceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
