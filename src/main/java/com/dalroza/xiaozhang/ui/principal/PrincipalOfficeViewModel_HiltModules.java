/*
 * Adds PrincipalOfficeViewModel to two Dagger map multibindings under a lazily resolved class key.
 * The binds module maps the key to the view model itself, and the key module maps the same key to
 * a fixed boolean.
 */
package com.dalroza.xiaozhang.ui.principal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrincipalOfficeViewModel_HiltModules {
  private PrincipalOfficeViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PrincipalOfficeViewModel.class)
    public abstract ViewModel binds(PrincipalOfficeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrincipalOfficeViewModel.class)
    public static boolean provide() {
      // Constant true, so the entry's value never varies; only its key matters here.
      return true;
    }
  }
}
