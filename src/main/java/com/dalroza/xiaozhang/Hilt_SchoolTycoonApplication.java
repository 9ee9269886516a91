/*
 * Builds the application-wide component lazily through ApplicationComponentManager and injects the
 * application's fields once, from onCreate.
 */
package com.dalroza.xiaozhang;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class of SchoolTycoonApplication. It builds the singleton component on first use and
 * injects the application in onCreate(), before any activity exists.
 */
public abstract class Hilt_SchoolTycoonApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first requested, and it binds this application as
   * the context for ApplicationContextModule.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSchoolTycoonApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SchoolTycoonApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so code after super.onCreate() in the subclass
    // already sees its injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag stops repeated calls from injecting twice; the cast holds because the singleton
    // component implements SchoolTycoonApplication_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((SchoolTycoonApplication_GeneratedInjector) generatedComponent()).injectSchoolTycoonApplication(UnsafeCasts.<SchoolTycoonApplication>unsafeCast(this));
    }
  }
}
