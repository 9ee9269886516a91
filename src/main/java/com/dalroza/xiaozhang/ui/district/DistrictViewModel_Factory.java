/*
 * Builds DistrictViewModel instances from seven providers: the course, school, teacher and student
 * repositories, the campus expansion manager, the teaching manager and the game engine. The
 * constructor and the static create only store these providers. get pulls one value from each and
 * passes them to newInstance, which forwards them to the view model constructor in the same order.
 */
package com.dalroza.xiaozhang.ui.district;

import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.expansion.CampusExpansionManager;
import com.dalroza.xiaozhang.domain.repository.CourseRepository;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;
import com.dalroza.xiaozhang.domain.teaching.TeachingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistrictViewModel_Factory implements Factory<DistrictViewModel> {
  private final Provider<CourseRepository> courseRepositoryProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<TeacherRepository> teacherRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  private final Provider<CampusExpansionManager> expansionManagerProvider;

  private final Provider<TeachingManager> teachingManagerProvider;

  private final Provider<GameEngine> gameEngineProvider;

  /**
   * All seven parameters have distinct types. A reordering in create, get or newInstance that put
   * a provider in the wrong slot would therefore fail to compile rather than silently miswire the
   * view model.
   */
  public DistrictViewModel_Factory(Provider<CourseRepository> courseRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<CampusExpansionManager> expansionManagerProvider,
      Provider<TeachingManager> teachingManagerProvider, Provider<GameEngine> gameEngineProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.teacherRepositoryProvider = teacherRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
    this.expansionManagerProvider = expansionManagerProvider;
    this.teachingManagerProvider = teachingManagerProvider;
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public DistrictViewModel get() {
    // Providers are asked left to right, course repository first and game engine last. If one
    // throws, the later ones are never asked and the exception reaches the caller. Each call
    // yields a new DistrictViewModel, but whether the seven dependencies are shared between calls
    // depends on how those providers are scoped.
    return newInstance(courseRepositoryProvider.get(), schoolRepositoryProvider.get(), teacherRepositoryProvider.get(), studentRepositoryProvider.get(), expansionManagerProvider.get(), teachingManagerProvider.get(), gameEngineProvider.get());
  }

  public static DistrictViewModel_Factory create(
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<CampusExpansionManager> expansionManagerProvider,
      Provider<TeachingManager> teachingManagerProvider, Provider<GameEngine> gameEngineProvider) {
    return new DistrictViewModel_Factory(courseRepositoryProvider, schoolRepositoryProvider, teacherRepositoryProvider, studentRepositoryProvider, expansionManagerProvider, teachingManagerProvider, gameEngineProvider);
  }

  /**
   * Builds the view model straight from dependencies already in hand, with no providers involved.
   * The argument order must match the DistrictViewModel constructor.
   */
  public static DistrictViewModel newInstance(CourseRepository courseRepository,
      SchoolRepository schoolRepository, TeacherRepository teacherRepository,
      StudentRepository studentRepository, CampusExpansionManager expansionManager,
      TeachingManager teachingManager, GameEngine gameEngine) {
    return new DistrictViewModel(courseRepository, schoolRepository, teacherRepository, studentRepository, expansionManager, teachingManager, gameEngine);
  }
}
