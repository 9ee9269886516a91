/*
 * Builds AchievementViewModel objects for Dagger from two held providers, one for
 * AchievementManager and one for MilestoneManager. get pulls a value from each provider and passes
 * both to newInstance, which calls the two-argument constructor; create wraps the given providers
 * in a new factory.
 */
package com.dalroza.xiaozhang.ui.achievement;

import com.dalroza.xiaozhang.domain.achievement.AchievementManager;
import com.dalroza.xiaozhang.domain.milestone.MilestoneManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementViewModel_Factory implements Factory<AchievementViewModel> {
  private final Provider<AchievementManager> achievementManagerProvider;

  private final Provider<MilestoneManager> milestoneManagerProvider;

  public AchievementViewModel_Factory(Provider<AchievementManager> achievementManagerProvider,
      Provider<MilestoneManager> milestoneManagerProvider) {
    this.achievementManagerProvider = achievementManagerProvider;
    this.milestoneManagerProvider = milestoneManagerProvider;
  }

  @Override
  public AchievementViewModel get() {
    // Both providers are queried on each get, so their own scoping decides whether view models
    // share managers.
    return newInstance(achievementManagerProvider.get(), milestoneManagerProvider.get());
  }

  public static AchievementViewModel_Factory create(
      Provider<AchievementManager> achievementManagerProvider,
      Provider<MilestoneManager> milestoneManagerProvider) {
    return new AchievementViewModel_Factory(achievementManagerProvider, milestoneManagerProvider);
  }

  public static AchievementViewModel newInstance(AchievementManager achievementManager,
      MilestoneManager milestoneManager) {
    return new AchievementViewModel(achievementManager, milestoneManager);
  }
}
