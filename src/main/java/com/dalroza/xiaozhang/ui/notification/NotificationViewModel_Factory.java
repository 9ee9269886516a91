/*
 * Builds NotificationViewModel objects for Dagger: the factory stores a NotificationManager
 * provider, and each get() call fetches a manager from it and passes it to newInstance, which
 * constructs a new view model every time.
 */
package com.dalroza.xiaozhang.ui.notification;

import com.dalroza.xiaozhang.domain.notification.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(notificationManagerProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationViewModel_Factory(notificationManagerProvider);
  }

  /**
   * Static path for callers that already hold a NotificationManager and need no provider.
   */
  public static NotificationViewModel newInstance(NotificationManager notificationManager) {
    return new NotificationViewModel(notificationManager);
  }
}
