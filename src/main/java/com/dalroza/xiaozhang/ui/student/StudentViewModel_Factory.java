/*
 * Creates StudentViewModel instances for dependency injection from five stored providers covering
 * students, courses, exams, the game engine and teachers. get resolves each provider when called
 * and passes the values to newInstance, which invokes the StudentViewModel constructor; create
 * only wraps this factory's constructor. Nothing is resolved when the factory itself is built.
 */
package com.dalroza.xiaozhang.ui.student;

import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.exam.ExamManager;
import com.dalroza.xiaozhang.domain.repository.CourseRepository;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentViewModel_Factory implements Factory<StudentViewModel> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  private final Provider<CourseRepository> courseRepositoryProvider;

  private final Provider<ExamManager> examManagerProvider;

  private final Provider<GameEngine> gameEngineProvider;

  private final Provider<TeacherRepository> teacherRepositoryProvider;

  public StudentViewModel_Factory(Provider<StudentRepository> studentRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<ExamManager> examManagerProvider, Provider<GameEngine> gameEngineProvider,
      Provider<TeacherRepository> teacherRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.examManagerProvider = examManagerProvider;
    this.gameEngineProvider = gameEngineProvider;
    this.teacherRepositoryProvider = teacherRepositoryProvider;
  }

  @Override
  public StudentViewModel get() {
    // Builds a new StudentViewModel on each call. Providers are read in constructor order, so the
    // teacher repository, the last parameter, is resolved after the game engine.
    return newInstance(studentRepositoryProvider.get(), courseRepositoryProvider.get(), examManagerProvider.get(), gameEngineProvider.get(), teacherRepositoryProvider.get());
  }

  public static StudentViewModel_Factory create(
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<ExamManager> examManagerProvider, Provider<GameEngine> gameEngineProvider,
      Provider<TeacherRepository> teacherRepositoryProvider) {
    // There is no caching, so each call yields a new factory over the given providers.
    return new StudentViewModel_Factory(studentRepositoryProvider, courseRepositoryProvider, examManagerProvider, gameEngineProvider, teacherRepositoryProvider);
  }

  public static StudentViewModel newInstance(StudentRepository studentRepository,
      CourseRepository courseRepository, ExamManager examManager, GameEngine gameEngine,
      TeacherRepository teacherRepository) {
    // Usable without providers when the five dependencies are already at hand; the argument order
    // must match the StudentViewModel constructor.
    return new StudentViewModel(studentRepository, courseRepository, examManager, gameEngine, teacherRepository);
  }
}
