/*
 * Adds FacilityViewModel to Hilt's view-model maps under a lazy class key. BindsModule contributes
 * the view model instance, and KeyModule contributes a true flag for the same key.
 */
package com.dalroza.xiaozhang.ui.facility;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FacilityViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the two modules.
   */
  private FacilityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FacilityViewModel.class)
    public abstract ViewModel binds(FacilityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FacilityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
