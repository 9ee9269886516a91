/*
 * Exposes the key module's constant true entry through a Dagger factory. Calls to create all
 * receive the same lazily built instance.
 */
package com.dalroza.xiaozhang.ui.principal;

import dagger.internal.Factory;

public final class PrincipalOfficeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrincipalOfficeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrincipalOfficeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: this is created on the first call to create, and class initialization
     * keeps it single.
     */
    private static final PrincipalOfficeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrincipalOfficeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
