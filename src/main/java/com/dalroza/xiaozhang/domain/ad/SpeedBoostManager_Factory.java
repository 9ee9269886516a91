/*
 * Creates a SpeedBoostManager from an Android Context that get() obtains from the injected
 * provider. newInstance takes the Context directly.
 */
package com.dalroza.xiaozhang.domain.ad;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedBoostManager_Factory implements Factory<SpeedBoostManager> {
  /**
   * Looked up on every get(), so each call builds a new SpeedBoostManager with whatever Context
   * the provider returns.
   */
  private final Provider<Context> contextProvider;

  public SpeedBoostManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeedBoostManager get() {
    return newInstance(contextProvider.get());
  }

  public static SpeedBoostManager_Factory create(Provider<Context> contextProvider) {
    // Returns a new factory on each call, unlike the dependency-free factories, because each one
    // holds its own provider.
    return new SpeedBoostManager_Factory(contextProvider);
  }

  public static SpeedBoostManager newInstance(Context context) {
    return new SpeedBoostManager(context);
  }
}
