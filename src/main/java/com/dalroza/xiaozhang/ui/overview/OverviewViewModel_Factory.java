/*
 * Builds OverviewViewModel objects for Dagger from six dependencies: five repositories (school,
 * course, teacher, student, research) and a GameOverDetector. The factory keeps one provider per
 * dependency. Each get() call queries all six providers and passes the results to newInstance,
 * which constructs a new view model. The static create() and the public constructor are two
 * equivalent ways to build the factory.
 */
package com.dalroza.xiaozhang.ui.overview;

import com.dalroza.xiaozhang.domain.engine.GameOverDetector;
import com.dalroza.xiaozhang.domain.repository.CourseRepository;
import com.dalroza.xiaozhang.domain.repository.ResearchRepository;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
  /**
   * Providers are held unresolved, so each dependency is fetched only when get() runs, not when
   * the factory is built.
   */
  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<CourseRepository> courseRepositoryProvider;

  private final Provider<TeacherRepository> teacherRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  private final Provider<ResearchRepository> researchRepositoryProvider;

  private final Provider<GameOverDetector> gameOverDetectorProvider;

  public OverviewViewModel_Factory(Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<ResearchRepository> researchRepositoryProvider,
      Provider<GameOverDetector> gameOverDetectorProvider) {
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.teacherRepositoryProvider = teacherRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
    this.researchRepositoryProvider = researchRepositoryProvider;
    this.gameOverDetectorProvider = gameOverDetectorProvider;
  }

  @Override
  public OverviewViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // whether repeated calls share instances depends on each provider's own binding.
    return newInstance(schoolRepositoryProvider.get(), courseRepositoryProvider.get(), teacherRepositoryProvider.get(), studentRepositoryProvider.get(), researchRepositoryProvider.get(), gameOverDetectorProvider.get());
  }

  public static OverviewViewModel_Factory create(
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<ResearchRepository> researchRepositoryProvider,
      Provider<GameOverDetector> gameOverDetectorProvider) {
    return new OverviewViewModel_Factory(schoolRepositoryProvider, courseRepositoryProvider, teacherRepositoryProvider, studentRepositoryProvider, researchRepositoryProvider, gameOverDetectorProvider);
  }

  /**
   * Argument order mirrors the OverviewViewModel constructor; adding a dependency there means
   * adding a field, a constructor parameter, and matching arguments in get(), create() and here.
   */
  public static OverviewViewModel newInstance(SchoolRepository schoolRepository,
      CourseRepository courseRepository, TeacherRepository teacherRepository,
      StudentRepository studentRepository, ResearchRepository researchRepository,
      GameOverDetector gameOverDetector) {
    return new OverviewViewModel(schoolRepository, courseRepository, teacherRepository, studentRepository, researchRepository, gameOverDetector);
  }
}
