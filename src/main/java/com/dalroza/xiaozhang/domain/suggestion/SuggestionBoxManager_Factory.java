/*
 * Constructs SuggestionBoxManager objects for Dagger, one per get call, using the no-argument
 * constructor.
 */
package com.dalroza.xiaozhang.domain.suggestion;

import dagger.internal.Factory;

public final class SuggestionBoxManager_Factory implements Factory<SuggestionBoxManager> {
  @Override
  public SuggestionBoxManager get() {
    return newInstance();
  }

  /**
   * Returns the holder's single instance, created on first use; the factory has no fields that
   * could differ.
   */
  public static SuggestionBoxManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuggestionBoxManager newInstance() {
    return new SuggestionBoxManager();
  }

  private static final class InstanceHolder {
    private static final SuggestionBoxManager_Factory INSTANCE = new SuggestionBoxManager_Factory();
  }
}
