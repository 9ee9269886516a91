/*
 * Registers NotificationViewModel with Hilt through two Dagger map multibindings under the same
 * lazy class key: BindsModule contributes the view model itself as a ViewModel, and KeyModule
 * contributes a true marker.
 */
package com.dalroza.xiaozhang.ui.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationViewModel.class)
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationViewModel.class)
    public static boolean provide() {
      // Constant marker; only the presence of the key entry carries meaning.
      return true;
    }
  }
}
