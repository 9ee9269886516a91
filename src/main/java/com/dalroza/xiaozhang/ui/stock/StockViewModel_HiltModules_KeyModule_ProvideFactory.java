/*
 * Supplies KeyModule's flag for StockViewModel through one shared factory whose get boxes the true
 * value from KeyModule.provide.
 */
package com.dalroza.xiaozhang.ui.stock;

import dagger.internal.Factory;

public final class StockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StockViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder defers creating the single instance until create first touches it, and JVM class
     * initialization makes that creation happen only once.
     */
    private static final StockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
