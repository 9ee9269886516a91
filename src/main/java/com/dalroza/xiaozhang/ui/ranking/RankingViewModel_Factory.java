/*
 * Builds RankingViewModel instances for Dagger from four providers: school repository, student
 * repository, competitor engine and research repository. The factory only keeps the providers.
 * Each get call asks all four for a value and passes them to newInstance, which calls the view
 * model constructor in that same order. create is the static way to make the factory, and
 * newInstance builds a view model directly from dependencies that are already available.
 */
package com.dalroza.xiaozhang.ui.ranking;

import com.dalroza.xiaozhang.domain.competitor.CompetitorEngine;
import com.dalroza.xiaozhang.domain.repository.ResearchRepository;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingViewModel_Factory implements Factory<RankingViewModel> {
  /**
   * All four fields are final and set once in the constructor, so a factory keeps the same
   * providers for its whole life.
   */
  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  private final Provider<CompetitorEngine> competitorEngineProvider;

  private final Provider<ResearchRepository> researchRepositoryProvider;

  public RankingViewModel_Factory(Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<CompetitorEngine> competitorEngineProvider,
      Provider<ResearchRepository> researchRepositoryProvider) {
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
    this.competitorEngineProvider = competitorEngineProvider;
    this.researchRepositoryProvider = researchRepositoryProvider;
  }

  @Override
  public RankingViewModel get() {
    // Providers are queried in declaration order on every call, and nothing is cached. Each get
    // therefore returns a new view model, while any sharing of repositories or the engine comes
    // from the providers.
    return newInstance(schoolRepositoryProvider.get(), studentRepositoryProvider.get(), competitorEngineProvider.get(), researchRepositoryProvider.get());
  }

  public static RankingViewModel_Factory create(
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<CompetitorEngine> competitorEngineProvider,
      Provider<ResearchRepository> researchRepositoryProvider) {
    return new RankingViewModel_Factory(schoolRepositoryProvider, studentRepositoryProvider, competitorEngineProvider, researchRepositoryProvider);
  }

  /**
   * Parameter order must match the constructor exactly; the two repositories have different types,
   * so a mix-up fails at compile time.
   */
  public static RankingViewModel newInstance(SchoolRepository schoolRepository,
      StudentRepository studentRepository, CompetitorEngine competitorEngine,
      ResearchRepository researchRepository) {
    return new RankingViewModel(schoolRepository, studentRepository, competitorEngine, researchRepository);
  }
}
