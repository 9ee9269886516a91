/*
 * Creates a ClubActivityManager, which depends on a ClubManager. get() asks the ClubManager
 * provider for an instance and passes it to the constructor.
 */
package com.dalroza.xiaozhang.domain.clubactivity;

import com.dalroza.xiaozhang.domain.club.ClubManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubActivityManager_Factory implements Factory<ClubActivityManager> {
  /**
   * Queried on each get(). Whether several ClubActivityManager objects share one ClubManager
   * depends on the provider's binding, not on this class.
   */
  private final Provider<ClubManager> clubManagerProvider;

  public ClubActivityManager_Factory(Provider<ClubManager> clubManagerProvider) {
    this.clubManagerProvider = clubManagerProvider;
  }

  @Override
  public ClubActivityManager get() {
    return newInstance(clubManagerProvider.get());
  }

  public static ClubActivityManager_Factory create(Provider<ClubManager> clubManagerProvider) {
    return new ClubActivityManager_Factory(clubManagerProvider);
  }

  /**
   * Lets callers that already hold a ClubManager build the object without going through a
   * Provider.
   */
  public static ClubActivityManager newInstance(ClubManager clubManager) {
    return new ClubActivityManager(clubManager);
  }
}
