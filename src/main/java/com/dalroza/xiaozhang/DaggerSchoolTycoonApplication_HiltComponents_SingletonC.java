/*
 * Builds and holds the game's object graph with Dagger and Hilt. A root component, created from
 * the application context, owns every shared store, repository and manager. Child components for
 * retained activity state, activities, fragments, views, services and ViewModels reach those
 * shared objects through a back-reference to the root. Each scope creates objects through its own
 * SwitchingProvider, whose integer id picks the constructor or module factory to call. At the root
 * and retained levels, DoubleCheck makes the first get() build the object and later calls return
 * that same instance. ViewModels are found by class name and built fresh from root singletons.
 */
package com.dalroza.xiaozhang;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.data.local.AppDatabase;
import com.dalroza.xiaozhang.data.local.dao.CourseDao;
import com.dalroza.xiaozhang.data.local.dao.SchoolDao;
import com.dalroza.xiaozhang.data.local.dao.StockDao;
import com.dalroza.xiaozhang.data.local.dao.StudentDao;
import com.dalroza.xiaozhang.data.local.dao.TeacherDao;
import com.dalroza.xiaozhang.data.local.dao.TeachingMethodDao;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.data.save.SaveManager;
import com.dalroza.xiaozhang.di.AppModule_ProvideCourseDaoFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideCourseRepositoryFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideDatabaseFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideResearchRepositoryFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideSaveManagerFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideSchoolDaoFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideSchoolRepositoryFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideSettingsDataStoreFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideStockDaoFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideStockRepositoryFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideStudentDaoFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideStudentRepositoryFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideTeacherDaoFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideTeacherRepositoryFactory;
import com.dalroza.xiaozhang.di.AppModule_ProvideTeachingMethodDaoFactory;
import com.dalroza.xiaozhang.domain.achievement.AchievementManager;
import com.dalroza.xiaozhang.domain.ad.SpeedBoostManager;
import com.dalroza.xiaozhang.domain.alumni.AlumniNetwork;
import com.dalroza.xiaozhang.domain.club.ClubManager;
import com.dalroza.xiaozhang.domain.clubactivity.ClubActivityManager;
import com.dalroza.xiaozhang.domain.competitor.CompetitorEngine;
import com.dalroza.xiaozhang.domain.conference.AcademicConferenceManager;
import com.dalroza.xiaozhang.domain.employment.EmploymentMarket;
import com.dalroza.xiaozhang.domain.engine.ClassManager;
import com.dalroza.xiaozhang.domain.engine.ConnectionManager;
import com.dalroza.xiaozhang.domain.engine.CorruptionManager;
import com.dalroza.xiaozhang.domain.engine.CrisisScenarioManager;
import com.dalroza.xiaozhang.domain.engine.EventGenerator;
import com.dalroza.xiaozhang.domain.engine.FactionManager;
import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.engine.GameOverDetector;
import com.dalroza.xiaozhang.domain.engine.PressureSystemManager;
import com.dalroza.xiaozhang.domain.engine.StockEventGenerator;
import com.dalroza.xiaozhang.domain.exam.ExamManager;
import com.dalroza.xiaozhang.domain.expansion.CampusExpansionManager;
import com.dalroza.xiaozhang.domain.finance.FinancialReportManager;
import com.dalroza.xiaozhang.domain.government.GovernmentInspectionManager;
import com.dalroza.xiaozhang.domain.milestone.MilestoneManager;
import com.dalroza.xiaozhang.domain.notification.NotificationManager;
import com.dalroza.xiaozhang.domain.parent.ParentSatisfactionManager;
import com.dalroza.xiaozhang.domain.policy.SchoolPolicyManager;
import com.dalroza.xiaozhang.domain.repository.CourseRepository;
import com.dalroza.xiaozhang.domain.repository.ResearchRepository;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.StockRepository;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;
import com.dalroza.xiaozhang.domain.reputation.ReputationManager;
import com.dalroza.xiaozhang.domain.scholarship.ScholarshipManager;
import com.dalroza.xiaozhang.domain.seasonal.SeasonalActivityManager;
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeManager;
import com.dalroza.xiaozhang.domain.suggestion.SuggestionBoxManager;
import com.dalroza.xiaozhang.domain.teacherdev.TeacherDevelopmentManager;
import com.dalroza.xiaozhang.domain.teaching.TeachingManager;
import com.dalroza.xiaozhang.domain.timetable.TimetableManager;
import com.dalroza.xiaozhang.ui.achievement.AchievementViewModel;
import com.dalroza.xiaozhang.ui.achievement.AchievementViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.alumni.AlumniViewModel;
import com.dalroza.xiaozhang.ui.alumni.AlumniViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.club.ClubViewModel;
import com.dalroza.xiaozhang.ui.club.ClubViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.conference.ConferenceViewModel;
import com.dalroza.xiaozhang.ui.conference.ConferenceViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.district.DistrictViewModel;
import com.dalroza.xiaozhang.ui.district.DistrictViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.event.EventViewModel;
import com.dalroza.xiaozhang.ui.event.EventViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.exam.ExamViewModel;
import com.dalroza.xiaozhang.ui.exam.ExamViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.facility.FacilityViewModel;
import com.dalroza.xiaozhang.ui.facility.FacilityViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.gameover.GameOverViewModel;
import com.dalroza.xiaozhang.ui.gameover.GameOverViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.government.GovernmentViewModel;
import com.dalroza.xiaozhang.ui.government.GovernmentViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.main.MainViewModel;
import com.dalroza.xiaozhang.ui.main.MainViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.marketing.MarketingViewModel;
import com.dalroza.xiaozhang.ui.marketing.MarketingViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.menu.MenuViewModel;
import com.dalroza.xiaozhang.ui.menu.MenuViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.minigame.MiniGameViewModel;
import com.dalroza.xiaozhang.ui.minigame.MiniGameViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.notification.NotificationViewModel;
import com.dalroza.xiaozhang.ui.notification.NotificationViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.overview.OverviewViewModel;
import com.dalroza.xiaozhang.ui.overview.OverviewViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.parent.ParentViewModel;
import com.dalroza.xiaozhang.ui.parent.ParentViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.policy.PolicyViewModel;
import com.dalroza.xiaozhang.ui.policy.PolicyViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.principal.PrincipalOfficeViewModel;
import com.dalroza.xiaozhang.ui.principal.PrincipalOfficeViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.ranking.RankingViewModel;
import com.dalroza.xiaozhang.ui.ranking.RankingViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.report.ReportViewModel;
import com.dalroza.xiaozhang.ui.report.ReportViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.reputation.ReputationViewModel;
import com.dalroza.xiaozhang.ui.reputation.ReputationViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.research.ResearchViewModel;
import com.dalroza.xiaozhang.ui.research.ResearchViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.save.SaveViewModel;
import com.dalroza.xiaozhang.ui.save.SaveViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.scholarship.ScholarshipViewModel;
import com.dalroza.xiaozhang.ui.scholarship.ScholarshipViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.seasonal.SeasonalViewModel;
import com.dalroza.xiaozhang.ui.seasonal.SeasonalViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.settings.SettingsViewModel;
import com.dalroza.xiaozhang.ui.settings.SettingsViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.stock.StockViewModel;
import com.dalroza.xiaozhang.ui.stock.StockViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.student.StudentViewModel;
import com.dalroza.xiaozhang.ui.student.StudentViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.studentlife.StudentLifeViewModel;
import com.dalroza.xiaozhang.ui.studentlife.StudentLifeViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.teacher.TeacherViewModel;
import com.dalroza.xiaozhang.ui.teacher.TeacherViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.teaching.TeachingViewModel;
import com.dalroza.xiaozhang.ui.teaching.TeachingViewModel_HiltModules;
import com.dalroza.xiaozhang.ui.timetable.TimetableViewModel;
import com.dalroza.xiaozhang.ui.timetable.TimetableViewModel_HiltModules;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Entry point to the graph. The private constructor means nothing here is ever instantiated, so
 * callers can only reach a root component through builder(), then applicationContextModule(...),
 * then build().
 */
public final class DaggerSchoolTycoonApplication_HiltComponents_SingletonC {
  private DaggerSchoolTycoonApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder each time. Two builders that are each built produce two independent
   * root components, each with its own singletons, so the application should build only one and
   * keep it.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module the root needs. The setter can be called more than once; the last
   * non-null module wins, because build() reads the field only once.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() rejects a null here, so
     * this is the one mandatory input of the whole graph.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null argument. A null module
     * is therefore refused here, before build() is ever reached.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the root component typed as the public SingletonC contract, while the concrete
     * SingletonCImpl stays private. Its constructor runs initialize, which only assigns providers,
     * so no database, repository or engine exists until something first calls get() on one.
     */
    public SchoolTycoonApplication_HiltComponents.SingletonC build() {
      // Preconditions.checkBuilderRequirement throws an IllegalStateException when the module was
      // never set. Calling build() too early fails fast here rather than surfacing later as a null
      // context inside a provider.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the retained-activity scope. It carries the root reference, so everything beneath it
   * can reach the root providers without a global lookup.
   */
  private static final class ActivityRetainedCBuilder implements SchoolTycoonApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * The holder is required by build(). ActivityRetainedCImpl receives it as a constructor
     * argument but keeps no field for it, because nothing it provides depends on the holder.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public SchoolTycoonApplication_HiltComponents.ActivityRetainedC build() {
      // Without a prior savedStateHandleHolder(...) call, this throws an IllegalStateException, so
      // the setter must run first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds one activity component. It threads both the root and the retained component through, so
   * an activity sees the same retained scope as the ViewModels created for it.
   */
  private static final class ActivityCBuilder implements SchoolTycoonApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Mandatory before build(). ActivityCImpl accepts it as activityParam but does not store it;
     * only the component references are kept.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SchoolTycoonApplication_HiltComponents.ActivityC build() {
      // Throws an IllegalStateException when activity(...) was not called, which enforces the
      // setter-then-build order.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component under an existing activity component. All three parent references
   * are passed down, so a fragment shares the activity's view-model factory path.
   */
  private static final class FragmentCBuilder implements SchoolTycoonApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SchoolTycoonApplication_HiltComponents.FragmentC build() {
      // Same rule as the other builders: the fragment must be set first, or build() throws an
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a component for a view hosted in a fragment. It keeps all four ancestors so the
   * resulting component can still reach root singletons if it ever needs to.
   */
  private static final class ViewWithFragmentCBuilder implements SchoolTycoonApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SchoolTycoonApplication_HiltComponents.ViewWithFragmentC build() {
      // Rejects a missing view with an IllegalStateException. The view itself is passed in but not
      // retained by ViewWithFragmentCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a component for a view that hangs directly off an activity, with no fragment in
   * between. It therefore holds one ancestor fewer than ViewWithFragmentCBuilder.
   */
  private static final class ViewCBuilder implements SchoolTycoonApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SchoolTycoonApplication_HiltComponents.ViewC build() {
      // Throws an IllegalStateException when view(...) was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a ViewModel component. It is parented to the retained component rather than the
   * activity component, so the ViewModels it creates do not capture an Activity reference.
   */
  private static final class ViewModelCBuilder implements SchoolTycoonApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this field and viewModelLifecycle must be set before build(). None of the ViewModel
     * constructors below take either value, so ViewModelCImpl receives them only to satisfy the
     * component contract.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SchoolTycoonApplication_HiltComponents.ViewModelC build() {
      // The checks run in field order. When both inputs are missing, the exception names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the root. It therefore has access to singletons but
   * not to any activity or retained state.
   */
  private static final class ServiceCBuilder implements SchoolTycoonApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SchoolTycoonApplication_HiltComponents.ServiceC build() {
      // Throws an IllegalStateException when service(...) was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds ancestor references for a view inside a fragment but provides nothing of its own and
   * exposes no builders. Its whole contribution is parent access.
   */
  private static final class ViewWithFragmentCImpl extends SchoolTycoonApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Every component keeps a self-reference under its own type name. This lets code in the same
     * style pass "this component" by name when building child builders or providers, as
     * FragmentCImpl and ActivityCImpl do.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. Besides its parent references, it offers a builder for child view
   * components and reuses the activity's ViewModel factory.
   */
  private static final class FragmentCImpl extends SchoolTycoonApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Passes its own fragmentCImpl reference down, so a view built here is tied to this exact
     * fragment component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the parent activity component. A fragment and its activity therefore resolve
     * ViewModels through the same key set and the same retained scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Component for a view attached straight to an activity. It exposes nothing beyond holding its
   * parent references.
   */
  private static final class ViewCImpl extends SchoolTycoonApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It produces the ViewModel factory inputs, hands out fragment and
   * view child builders, and injects MainActivity's fields from root singletons.
   */
  private static final class ActivityCImpl extends SchoolTycoonApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Pairs the ViewModel key set with a new ViewModelCBuilder bound to the retained component.
     * Each call creates a new builder, so every factory obtained this way builds separate
     * ViewModel components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the 33 ViewModel classes this graph can build. Hilt's factory uses this key set to
     * decide which requested ViewModel classes are built through ViewModelCImpl. A ViewModel added
     * to getHiltViewModelMap but missing here would not be routed to it.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings, not Class objects. LazyClassKeyMap looks a requested Class up
      // by its name, so no ViewModel class has to be loaded just to build this map. MapBuilder is
      // sized for exactly 33 entries; adding a ViewModel means raising that size and adding a
      // matching entry in ViewModelCImpl.getHiltViewModelMap.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(33).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_achievement_AchievementViewModel, AchievementViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_alumni_AlumniViewModel, AlumniViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_club_ClubViewModel, ClubViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_conference_ConferenceViewModel, ConferenceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_district_DistrictViewModel, DistrictViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_event_EventViewModel, EventViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_exam_ExamViewModel, ExamViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_facility_FacilityViewModel, FacilityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_gameover_GameOverViewModel, GameOverViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_government_GovernmentViewModel, GovernmentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_main_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_marketing_MarketingViewModel, MarketingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_menu_MenuViewModel, MenuViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_minigame_MiniGameViewModel, MiniGameViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_notification_NotificationViewModel, NotificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_overview_OverviewViewModel, OverviewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_parent_ParentViewModel, ParentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_policy_PolicyViewModel, PolicyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_principal_PrincipalOfficeViewModel, PrincipalOfficeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_ranking_RankingViewModel, RankingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_report_ReportViewModel, ReportViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_reputation_ReputationViewModel, ReputationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_research_ResearchViewModel, ResearchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_save_SaveViewModel, SaveViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_scholarship_ScholarshipViewModel, ScholarshipViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_seasonal_SeasonalViewModel, SeasonalViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_settings_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_stock_StockViewModel, StockViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_studentlife_StudentLifeViewModel, StudentLifeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_student_StudentViewModel, StudentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_teacher_TeacherViewModel, TeacherViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_teaching_TeachingViewModel, TeachingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_timetable_TimetableViewModel, TimetableViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a fresh ViewModelCBuilder on every call. Callers must finish one builder's setters
     * and build() before relying on a new component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * A new fragment builder for each fragment. The activity component itself is shared by every
     * fragment it hosts.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Public injection entry for MainActivity. The work happens in the private helper so the
     * instance can be returned for chaining.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Fills MainActivity's fields from root singletons. The AudioManager and GameEngine it
     * receives are the same objects every ViewModel receives. Calling this before the root
     * providers are initialized is impossible, because SingletonCImpl's constructor already ran
     * initialize.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      // The first get() on either provider can trigger construction of a long chain. For example,
      // gameEngineProvider builds every repository, the database and all the managers the engine
      // takes.
      MainActivity_MembersInjector.injectAudioManager(instance, singletonCImpl.audioManagerProvider.get());
      MainActivity_MembersInjector.injectGameEngine(instance, singletonCImpl.gameEngineProvider.get());
      return instance;
    }

    /**
     * Name strings used as the LazyClassKeyMap keys for the activity-level key set. Each string
     * must equal the fully qualified name of its class, or a lookup by that Class finds nothing.
     */
    private static final class LazyClassKeyProvider {
      /**
       * The class-name string for GovernmentViewModel. The other static strings below follow the
       * same pattern, one per ViewModel, and their order here does not matter, since they are read
       * by field name.
       */
      static String com_dalroza_xiaozhang_ui_government_GovernmentViewModel = "com.dalroza.xiaozhang.ui.government.GovernmentViewModel";

      static String com_dalroza_xiaozhang_ui_scholarship_ScholarshipViewModel = "com.dalroza.xiaozhang.ui.scholarship.ScholarshipViewModel";

      static String com_dalroza_xiaozhang_ui_report_ReportViewModel = "com.dalroza.xiaozhang.ui.report.ReportViewModel";

      static String com_dalroza_xiaozhang_ui_minigame_MiniGameViewModel = "com.dalroza.xiaozhang.ui.minigame.MiniGameViewModel";

      static String com_dalroza_xiaozhang_ui_research_ResearchViewModel = "com.dalroza.xiaozhang.ui.research.ResearchViewModel";

      static String com_dalroza_xiaozhang_ui_gameover_GameOverViewModel = "com.dalroza.xiaozhang.ui.gameover.GameOverViewModel";

      static String com_dalroza_xiaozhang_ui_teaching_TeachingViewModel = "com.dalroza.xiaozhang.ui.teaching.TeachingViewModel";

      static String com_dalroza_xiaozhang_ui_event_EventViewModel = "com.dalroza.xiaozhang.ui.event.EventViewModel";

      static String com_dalroza_xiaozhang_ui_alumni_AlumniViewModel = "com.dalroza.xiaozhang.ui.alumni.AlumniViewModel";

      static String com_dalroza_xiaozhang_ui_district_DistrictViewModel = "com.dalroza.xiaozhang.ui.district.DistrictViewModel";

      static String com_dalroza_xiaozhang_ui_notification_NotificationViewModel = "com.dalroza.xiaozhang.ui.notification.NotificationViewModel";

      static String com_dalroza_xiaozhang_ui_exam_ExamViewModel = "com.dalroza.xiaozhang.ui.exam.ExamViewModel";

      static String com_dalroza_xiaozhang_ui_studentlife_StudentLifeViewModel = "com.dalroza.xiaozhang.ui.studentlife.StudentLifeViewModel";

      static String com_dalroza_xiaozhang_ui_marketing_MarketingViewModel = "com.dalroza.xiaozhang.ui.marketing.MarketingViewModel";

      static String com_dalroza_xiaozhang_ui_club_ClubViewModel = "com.dalroza.xiaozhang.ui.club.ClubViewModel";

      static String com_dalroza_xiaozhang_ui_ranking_RankingViewModel = "com.dalroza.xiaozhang.ui.ranking.RankingViewModel";

      static String com_dalroza_xiaozhang_ui_principal_PrincipalOfficeViewModel = "com.dalroza.xiaozhang.ui.principal.PrincipalOfficeViewModel";

      static String com_dalroza_xiaozhang_ui_achievement_AchievementViewModel = "com.dalroza.xiaozhang.ui.achievement.AchievementViewModel";

      static String com_dalroza_xiaozhang_ui_overview_OverviewViewModel = "com.dalroza.xiaozhang.ui.overview.OverviewViewModel";

      static String com_dalroza_xiaozhang_ui_menu_MenuViewModel = "com.dalroza.xiaozhang.ui.menu.MenuViewModel";

      static String com_dalroza_xiaozhang_ui_reputation_ReputationViewModel = "com.dalroza.xiaozhang.ui.reputation.ReputationViewModel";

      static String com_dalroza_xiaozhang_ui_facility_FacilityViewModel = "com.dalroza.xiaozhang.ui.facility.FacilityViewModel";

      static String com_dalroza_xiaozhang_ui_student_StudentViewModel = "com.dalroza.xiaozhang.ui.student.StudentViewModel";

      static String com_dalroza_xiaozhang_ui_settings_SettingsViewModel = "com.dalroza.xiaozhang.ui.settings.SettingsViewModel";

      static String com_dalroza_xiaozhang_ui_save_SaveViewModel = "com.dalroza.xiaozhang.ui.save.SaveViewModel";

      static String com_dalroza_xiaozhang_ui_teacher_TeacherViewModel = "com.dalroza.xiaozhang.ui.teacher.TeacherViewModel";

      static String com_dalroza_xiaozhang_ui_seasonal_SeasonalViewModel = "com.dalroza.xiaozhang.ui.seasonal.SeasonalViewModel";

      static String com_dalroza_xiaozhang_ui_timetable_TimetableViewModel = "com.dalroza.xiaozhang.ui.timetable.TimetableViewModel";

      static String com_dalroza_xiaozhang_ui_main_MainViewModel = "com.dalroza.xiaozhang.ui.main.MainViewModel";

      static String com_dalroza_xiaozhang_ui_policy_PolicyViewModel = "com.dalroza.xiaozhang.ui.policy.PolicyViewModel";

      static String com_dalroza_xiaozhang_ui_conference_ConferenceViewModel = "com.dalroza.xiaozhang.ui.conference.ConferenceViewModel";

      static String com_dalroza_xiaozhang_ui_stock_StockViewModel = "com.dalroza.xiaozhang.ui.stock.StockViewModel";

      static String com_dalroza_xiaozhang_ui_parent_ParentViewModel = "com.dalroza.xiaozhang.ui.parent.ParentViewModel";

      /**
       * Instance fields typed with each ViewModel class sit next to the strings. The code shown
       * never instantiates LazyClassKeyProvider and reads only its static strings.
       */
      GovernmentViewModel com_dalroza_xiaozhang_ui_government_GovernmentViewModel2;

      ScholarshipViewModel com_dalroza_xiaozhang_ui_scholarship_ScholarshipViewModel2;

      ReportViewModel com_dalroza_xiaozhang_ui_report_ReportViewModel2;

      MiniGameViewModel com_dalroza_xiaozhang_ui_minigame_MiniGameViewModel2;

      ResearchViewModel com_dalroza_xiaozhang_ui_research_ResearchViewModel2;

      GameOverViewModel com_dalroza_xiaozhang_ui_gameover_GameOverViewModel2;

      TeachingViewModel com_dalroza_xiaozhang_ui_teaching_TeachingViewModel2;

      EventViewModel com_dalroza_xiaozhang_ui_event_EventViewModel2;

      AlumniViewModel com_dalroza_xiaozhang_ui_alumni_AlumniViewModel2;

      DistrictViewModel com_dalroza_xiaozhang_ui_district_DistrictViewModel2;

      NotificationViewModel com_dalroza_xiaozhang_ui_notification_NotificationViewModel2;

      ExamViewModel com_dalroza_xiaozhang_ui_exam_ExamViewModel2;

      StudentLifeViewModel com_dalroza_xiaozhang_ui_studentlife_StudentLifeViewModel2;

      MarketingViewModel com_dalroza_xiaozhang_ui_marketing_MarketingViewModel2;

      ClubViewModel com_dalroza_xiaozhang_ui_club_ClubViewModel2;

      RankingViewModel com_dalroza_xiaozhang_ui_ranking_RankingViewModel2;

      PrincipalOfficeViewModel com_dalroza_xiaozhang_ui_principal_PrincipalOfficeViewModel2;

      AchievementViewModel com_dalroza_xiaozhang_ui_achievement_AchievementViewModel2;

      OverviewViewModel com_dalroza_xiaozhang_ui_overview_OverviewViewModel2;

      MenuViewModel com_dalroza_xiaozhang_ui_menu_MenuViewModel2;

      ReputationViewModel com_dalroza_xiaozhang_ui_reputation_ReputationViewModel2;

      FacilityViewModel com_dalroza_xiaozhang_ui_facility_FacilityViewModel2;

      StudentViewModel com_dalroza_xiaozhang_ui_student_StudentViewModel2;

      SettingsViewModel com_dalroza_xiaozhang_ui_settings_SettingsViewModel2;

      SaveViewModel com_dalroza_xiaozhang_ui_save_SaveViewModel2;

      TeacherViewModel com_dalroza_xiaozhang_ui_teacher_TeacherViewModel2;

      SeasonalViewModel com_dalroza_xiaozhang_ui_seasonal_SeasonalViewModel2;

      TimetableViewModel com_dalroza_xiaozhang_ui_timetable_TimetableViewModel2;

      MainViewModel com_dalroza_xiaozhang_ui_main_MainViewModel2;

      PolicyViewModel com_dalroza_xiaozhang_ui_policy_PolicyViewModel2;

      ConferenceViewModel com_dalroza_xiaozhang_ui_conference_ConferenceViewModel2;

      StockViewModel com_dalroza_xiaozhang_ui_stock_StockViewModel2;

      ParentViewModel com_dalroza_xiaozhang_ui_parent_ParentViewModel2;
    }
  }

  /**
   * ViewModel component: one instance per ViewModel creation request. It exposes a map from
   * ViewModel class name to a provider that builds that ViewModel from root singletons.
   */
  private static final class ViewModelCImpl extends SchoolTycoonApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Provider fields filled once in initialize. Each one wraps a SwitchingProvider with a fixed
     * id, and none is wrapped in DoubleCheck.
     */
    private Provider<AchievementViewModel> achievementViewModelProvider;

    private Provider<AlumniViewModel> alumniViewModelProvider;

    private Provider<ClubViewModel> clubViewModelProvider;

    private Provider<ConferenceViewModel> conferenceViewModelProvider;

    private Provider<DistrictViewModel> districtViewModelProvider;

    private Provider<EventViewModel> eventViewModelProvider;

    private Provider<ExamViewModel> examViewModelProvider;

    private Provider<FacilityViewModel> facilityViewModelProvider;

    private Provider<GameOverViewModel> gameOverViewModelProvider;

    private Provider<GovernmentViewModel> governmentViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MarketingViewModel> marketingViewModelProvider;

    private Provider<MenuViewModel> menuViewModelProvider;

    private Provider<MiniGameViewModel> miniGameViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OverviewViewModel> overviewViewModelProvider;

    private Provider<ParentViewModel> parentViewModelProvider;

    private Provider<PolicyViewModel> policyViewModelProvider;

    private Provider<PrincipalOfficeViewModel> principalOfficeViewModelProvider;

    private Provider<RankingViewModel> rankingViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<ReputationViewModel> reputationViewModelProvider;

    private Provider<ResearchViewModel> researchViewModelProvider;

    private Provider<SaveViewModel> saveViewModelProvider;

    private Provider<ScholarshipViewModel> scholarshipViewModelProvider;

    private Provider<SeasonalViewModel> seasonalViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StockViewModel> stockViewModelProvider;

    private Provider<StudentLifeViewModel> studentLifeViewModelProvider;

    private Provider<StudentViewModel> studentViewModelProvider;

    private Provider<TeacherViewModel> teacherViewModelProvider;

    private Provider<TeachingViewModel> teachingViewModelProvider;

    private Provider<TimetableViewModel> timetableViewModelProvider;

    /**
     * The SavedStateHandle and ViewModelLifecycle parameters reach initialize but are not kept. No
     * ViewModel constructor in the switch below takes them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run in the constructor. getHiltViewModelMap reads the provider fields directly, and
      // any it read before this point would be null.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns the 33 providers with ids 0 to 32, in the same alphabetical order as the switch
     * cases in SwitchingProvider.get. An id that does not match its field's type would produce the
     * wrong object, and the unchecked cast would fail only where the value is used, as a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 maps to case 0, which builds AchievementViewModel. Each later line follows the same
      // id-to-case rule.
      this.achievementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.alumniViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.clubViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.conferenceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.districtViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.eventViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.examViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.facilityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.gameOverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.governmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.marketingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.menuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.miniGameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.overviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.parentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.policyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.principalOfficeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.rankingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.reputationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.researchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.saveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.scholarshipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.seasonalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.stockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.studentLifeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.studentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.teacherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.teachingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      // The last id, 32, is TimetableViewModel. A new ViewModel would take id 33 and needs a
      // matching case in the switch.
      this.timetableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
    }

    /**
     * Builds a fresh map on every call, keyed by class-name string, with each raw provider as its
     * value. Because the providers are not DoubleCheck-wrapped, each get() constructs a new
     * ViewModel; keeping one instance per screen is left to the caller.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts let the typed Provider<XViewModel> fields be stored as
      // javax.inject.Provider<ViewModel> values. They are sound because every ViewModel type here
      // is a ViewModel. Entry order follows the key set in ActivityCImpl, including
      // StudentLifeViewModel before StudentViewModel.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(33).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_achievement_AchievementViewModel, ((Provider) achievementViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_alumni_AlumniViewModel, ((Provider) alumniViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_club_ClubViewModel, ((Provider) clubViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_conference_ConferenceViewModel, ((Provider) conferenceViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_district_DistrictViewModel, ((Provider) districtViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_event_EventViewModel, ((Provider) eventViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_exam_ExamViewModel, ((Provider) examViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_facility_FacilityViewModel, ((Provider) facilityViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_gameover_GameOverViewModel, ((Provider) gameOverViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_government_GovernmentViewModel, ((Provider) governmentViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_main_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_marketing_MarketingViewModel, ((Provider) marketingViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_menu_MenuViewModel, ((Provider) menuViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_minigame_MiniGameViewModel, ((Provider) miniGameViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_notification_NotificationViewModel, ((Provider) notificationViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_overview_OverviewViewModel, ((Provider) overviewViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_parent_ParentViewModel, ((Provider) parentViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_policy_PolicyViewModel, ((Provider) policyViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_principal_PrincipalOfficeViewModel, ((Provider) principalOfficeViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_ranking_RankingViewModel, ((Provider) rankingViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_report_ReportViewModel, ((Provider) reportViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_reputation_ReputationViewModel, ((Provider) reputationViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_research_ResearchViewModel, ((Provider) researchViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_save_SaveViewModel, ((Provider) saveViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_scholarship_ScholarshipViewModel, ((Provider) scholarshipViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_seasonal_SeasonalViewModel, ((Provider) seasonalViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_settings_SettingsViewModel, ((Provider) settingsViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_stock_StockViewModel, ((Provider) stockViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_studentlife_StudentLifeViewModel, ((Provider) studentLifeViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_student_StudentViewModel, ((Provider) studentViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_teacher_TeacherViewModel, ((Provider) teacherViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_teaching_TeachingViewModel, ((Provider) teachingViewModelProvider)).put(LazyClassKeyProvider.com_dalroza_xiaozhang_ui_timetable_TimetableViewModel, ((Provider) timetableViewModelProvider)).build());
    }

    /**
     * Empty because no ViewModel here is built through assisted injection. A lookup in this map
     * always misses.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Dispatches on id to construct one ViewModel. It holds the component references so each case
     * can fetch root singletons at call time rather than at setup time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and matched by the switch in get(). It is the only thing that
       * distinguishes the 33 provider instances.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The cases form a plain switch, and each get() runs its constructor anew. For example,
        // examViewModelProvider.get() takes case 6 and returns a new ExamViewModel wrapping the
        // one shared GameEngine.
        switch (id) {
          case 0: // com.dalroza.xiaozhang.ui.achievement.AchievementViewModel 
          // AchievementManager and MilestoneManager come from DoubleCheck providers. Every
          // AchievementViewModel sees the same manager instances as GameEngine and MainViewModel.
          return (T) new AchievementViewModel(singletonCImpl.achievementManagerProvider.get(), singletonCImpl.milestoneManagerProvider.get());

          case 1: // com.dalroza.xiaozhang.ui.alumni.AlumniViewModel 
          return (T) new AlumniViewModel(singletonCImpl.alumniNetworkProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.employmentMarketProvider.get());

          case 2: // com.dalroza.xiaozhang.ui.club.ClubViewModel 
          return (T) new ClubViewModel(singletonCImpl.clubManagerProvider.get(), singletonCImpl.clubActivityManagerProvider.get());

          case 3: // com.dalroza.xiaozhang.ui.conference.ConferenceViewModel 
          return (T) new ConferenceViewModel(singletonCImpl.academicConferenceManagerProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get());

          case 4: // com.dalroza.xiaozhang.ui.district.DistrictViewModel 
          // DistrictViewModel takes four repositories, two managers and the engine. The first
          // get() of any of these may build it and its own dependencies, while later calls return
          // the cached ones.
          return (T) new DistrictViewModel(singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideTeacherRepositoryProvider.get(), singletonCImpl.provideStudentRepositoryProvider.get(), singletonCImpl.campusExpansionManagerProvider.get(), singletonCImpl.teachingManagerProvider.get(), singletonCImpl.gameEngineProvider.get());

          case 5: // com.dalroza.xiaozhang.ui.event.EventViewModel 
          return (T) new EventViewModel(singletonCImpl.gameEngineProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideTeacherRepositoryProvider.get(), singletonCImpl.audioManagerProvider.get());

          case 6: // com.dalroza.xiaozhang.ui.exam.ExamViewModel 
          return (T) new ExamViewModel(singletonCImpl.gameEngineProvider.get());

          case 7: // com.dalroza.xiaozhang.ui.facility.FacilityViewModel 
          return (T) new FacilityViewModel(singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.audioManagerProvider.get(), singletonCImpl.gameEngineProvider.get());

          case 8: // com.dalroza.xiaozhang.ui.gameover.GameOverViewModel 
          return (T) new GameOverViewModel(singletonCImpl.gameEngineProvider.get(), singletonCImpl.gameOverDetectorProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideStudentRepositoryProvider.get());

          case 9: // com.dalroza.xiaozhang.ui.government.GovernmentViewModel 
          return (T) new GovernmentViewModel(singletonCImpl.governmentInspectionManagerProvider.get());

          case 10: // com.dalroza.xiaozhang.ui.main.MainViewModel 
          // MainViewModel takes the widest set of singletons among the ViewModels. Calling it
          // before anything else forces construction of the database, all repositories,
          // SaveManager and SpeedBoostManager, along with GameEngine's whole dependency chain.
          return (T) new MainViewModel(singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideTeacherRepositoryProvider.get(), singletonCImpl.provideStudentRepositoryProvider.get(), singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideResearchRepositoryProvider.get(), singletonCImpl.provideSettingsDataStoreProvider.get(), singletonCImpl.gameEngineProvider.get(), singletonCImpl.audioManagerProvider.get(), singletonCImpl.provideSaveManagerProvider.get(), singletonCImpl.achievementManagerProvider.get(), singletonCImpl.speedBoostManagerProvider.get());

          case 11: // com.dalroza.xiaozhang.ui.marketing.MarketingViewModel 
          return (T) new MarketingViewModel(singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.gameEngineProvider.get());

          case 12: // com.dalroza.xiaozhang.ui.menu.MenuViewModel 
          return (T) new MenuViewModel(singletonCImpl.provideSaveManagerProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.audioManagerProvider.get());

          case 13: // com.dalroza.xiaozhang.ui.minigame.MiniGameViewModel 
          return (T) new MiniGameViewModel(singletonCImpl.gameEngineProvider.get());

          case 14: // com.dalroza.xiaozhang.ui.notification.NotificationViewModel 
          return (T) new NotificationViewModel(singletonCImpl.notificationManagerProvider.get());

          case 15: // com.dalroza.xiaozhang.ui.overview.OverviewViewModel 
          return (T) new OverviewViewModel(singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideTeacherRepositoryProvider.get(), singletonCImpl.provideStudentRepositoryProvider.get(), singletonCImpl.provideResearchRepositoryProvider.get(), singletonCImpl.gameOverDetectorProvider.get());

          case 16: // com.dalroza.xiaozhang.ui.parent.ParentViewModel 
          return (T) new ParentViewModel(singletonCImpl.parentSatisfactionManagerProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get());

          case 17: // com.dalroza.xiaozhang.ui.policy.PolicyViewModel 
          return (T) new PolicyViewModel(singletonCImpl.schoolPolicyManagerProvider.get(), singletonCImpl.gameEngineProvider.get());

          case 18: // com.dalroza.xiaozhang.ui.principal.PrincipalOfficeViewModel 
          return (T) new PrincipalOfficeViewModel(singletonCImpl.gameEngineProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get());

          case 19: // com.dalroza.xiaozhang.ui.ranking.RankingViewModel 
          return (T) new RankingViewModel(singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideStudentRepositoryProvider.get(), singletonCImpl.competitorEngineProvider.get(), singletonCImpl.provideResearchRepositoryProvider.get());

          case 20: // com.dalroza.xiaozhang.ui.report.ReportViewModel 
          return (T) new ReportViewModel(singletonCImpl.financialReportManagerProvider.get());

          case 21: // com.dalroza.xiaozhang.ui.reputation.ReputationViewModel 
          return (T) new ReputationViewModel(singletonCImpl.reputationManagerProvider.get());

          case 22: // com.dalroza.xiaozhang.ui.research.ResearchViewModel 
          return (T) new ResearchViewModel(singletonCImpl.provideResearchRepositoryProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.audioManagerProvider.get());

          case 23: // com.dalroza.xiaozhang.ui.save.SaveViewModel 
          return (T) new SaveViewModel(singletonCImpl.provideSaveManagerProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.gameEngineProvider.get());

          case 24: // com.dalroza.xiaozhang.ui.scholarship.ScholarshipViewModel 
          return (T) new ScholarshipViewModel(singletonCImpl.scholarshipManagerProvider.get());

          case 25: // com.dalroza.xiaozhang.ui.seasonal.SeasonalViewModel 
          return (T) new SeasonalViewModel(singletonCImpl.gameEngineProvider.get());

          case 26: // com.dalroza.xiaozhang.ui.settings.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.provideSettingsDataStoreProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideTeacherRepositoryProvider.get(), singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideResearchRepositoryProvider.get(), singletonCImpl.gameEngineProvider.get(), singletonCImpl.audioManagerProvider.get());

          case 27: // com.dalroza.xiaozhang.ui.stock.StockViewModel 
          return (T) new StockViewModel(singletonCImpl.provideStockRepositoryProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideStudentRepositoryProvider.get(), singletonCImpl.gameEngineProvider.get(), singletonCImpl.gameOverDetectorProvider.get(), singletonCImpl.audioManagerProvider.get());

          case 28: // com.dalroza.xiaozhang.ui.studentlife.StudentLifeViewModel 
          return (T) new StudentLifeViewModel(singletonCImpl.studentLifeManagerProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get());

          case 29: // com.dalroza.xiaozhang.ui.student.StudentViewModel 
          return (T) new StudentViewModel(singletonCImpl.provideStudentRepositoryProvider.get(), singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.examManagerProvider.get(), singletonCImpl.gameEngineProvider.get(), singletonCImpl.provideTeacherRepositoryProvider.get());

          case 30: // com.dalroza.xiaozhang.ui.teacher.TeacherViewModel 
          return (T) new TeacherViewModel(singletonCImpl.provideTeacherRepositoryProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.audioManagerProvider.get(), singletonCImpl.teacherDevelopmentManagerProvider.get(), singletonCImpl.gameEngineProvider.get());

          case 31: // com.dalroza.xiaozhang.ui.teaching.TeachingViewModel 
          return (T) new TeachingViewModel(singletonCImpl.teachingManagerProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get());

          case 32: // com.dalroza.xiaozhang.ui.timetable.TimetableViewModel 
          return (T) new TimetableViewModel(singletonCImpl.gameEngineProvider.get());

          // Reached only for an id outside 0 to 32. AssertionError carries the bad id, which
          // points straight at a mismatched initialize line.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Name strings for the ViewModel map keys. They duplicate the activity-level strings, and both
     * sets must spell each class name identically so the key set and the provider map agree.
     */
    private static final class LazyClassKeyProvider {
      static String com_dalroza_xiaozhang_ui_achievement_AchievementViewModel = "com.dalroza.xiaozhang.ui.achievement.AchievementViewModel";

      static String com_dalroza_xiaozhang_ui_alumni_AlumniViewModel = "com.dalroza.xiaozhang.ui.alumni.AlumniViewModel";

      static String com_dalroza_xiaozhang_ui_club_ClubViewModel = "com.dalroza.xiaozhang.ui.club.ClubViewModel";

      static String com_dalroza_xiaozhang_ui_conference_ConferenceViewModel = "com.dalroza.xiaozhang.ui.conference.ConferenceViewModel";

      static String com_dalroza_xiaozhang_ui_district_DistrictViewModel = "com.dalroza.xiaozhang.ui.district.DistrictViewModel";

      static String com_dalroza_xiaozhang_ui_event_EventViewModel = "com.dalroza.xiaozhang.ui.event.EventViewModel";

      static String com_dalroza_xiaozhang_ui_exam_ExamViewModel = "com.dalroza.xiaozhang.ui.exam.ExamViewModel";

      static String com_dalroza_xiaozhang_ui_facility_FacilityViewModel = "com.dalroza.xiaozhang.ui.facility.FacilityViewModel";

      static String com_dalroza_xiaozhang_ui_gameover_GameOverViewModel = "com.dalroza.xiaozhang.ui.gameover.GameOverViewModel";

      static String com_dalroza_xiaozhang_ui_government_GovernmentViewModel = "com.dalroza.xiaozhang.ui.government.GovernmentViewModel";

      static String com_dalroza_xiaozhang_ui_main_MainViewModel = "com.dalroza.xiaozhang.ui.main.MainViewModel";

      static String com_dalroza_xiaozhang_ui_marketing_MarketingViewModel = "com.dalroza.xiaozhang.ui.marketing.MarketingViewModel";

      static String com_dalroza_xiaozhang_ui_menu_MenuViewModel = "com.dalroza.xiaozhang.ui.menu.MenuViewModel";

      static String com_dalroza_xiaozhang_ui_minigame_MiniGameViewModel = "com.dalroza.xiaozhang.ui.minigame.MiniGameViewModel";

      static String com_dalroza_xiaozhang_ui_notification_NotificationViewModel = "com.dalroza.xiaozhang.ui.notification.NotificationViewModel";

      static String com_dalroza_xiaozhang_ui_overview_OverviewViewModel = "com.dalroza.xiaozhang.ui.overview.OverviewViewModel";

      static String com_dalroza_xiaozhang_ui_parent_ParentViewModel = "com.dalroza.xiaozhang.ui.parent.ParentViewModel";

      static String com_dalroza_xiaozhang_ui_policy_PolicyViewModel = "com.dalroza.xiaozhang.ui.policy.PolicyViewModel";

      static String com_dalroza_xiaozhang_ui_principal_PrincipalOfficeViewModel = "com.dalroza.xiaozhang.ui.principal.PrincipalOfficeViewModel";

      static String com_dalroza_xiaozhang_ui_ranking_RankingViewModel = "com.dalroza.xiaozhang.ui.ranking.RankingViewModel";

      static String com_dalroza_xiaozhang_ui_report_ReportViewModel = "com.dalroza.xiaozhang.ui.report.ReportViewModel";

      static String com_dalroza_xiaozhang_ui_reputation_ReputationViewModel = "com.dalroza.xiaozhang.ui.reputation.ReputationViewModel";

      static String com_dalroza_xiaozhang_ui_research_ResearchViewModel = "com.dalroza.xiaozhang.ui.research.ResearchViewModel";

      static String com_dalroza_xiaozhang_ui_save_SaveViewModel = "com.dalroza.xiaozhang.ui.save.SaveViewModel";

      static String com_dalroza_xiaozhang_ui_scholarship_ScholarshipViewModel = "com.dalroza.xiaozhang.ui.scholarship.ScholarshipViewModel";

      static String com_dalroza_xiaozhang_ui_seasonal_SeasonalViewModel = "com.dalroza.xiaozhang.ui.seasonal.SeasonalViewModel";

      static String com_dalroza_xiaozhang_ui_settings_SettingsViewModel = "com.dalroza.xiaozhang.ui.settings.SettingsViewModel";

      static String com_dalroza_xiaozhang_ui_stock_StockViewModel = "com.dalroza.xiaozhang.ui.stock.StockViewModel";

      static String com_dalroza_xiaozhang_ui_student_StudentViewModel = "com.dalroza.xiaozhang.ui.student.StudentViewModel";

      static String com_dalroza_xiaozhang_ui_studentlife_StudentLifeViewModel = "com.dalroza.xiaozhang.ui.studentlife.StudentLifeViewModel";

      static String com_dalroza_xiaozhang_ui_teacher_TeacherViewModel = "com.dalroza.xiaozhang.ui.teacher.TeacherViewModel";

      static String com_dalroza_xiaozhang_ui_teaching_TeachingViewModel = "com.dalroza.xiaozhang.ui.teaching.TeachingViewModel";

      static String com_dalroza_xiaozhang_ui_timetable_TimetableViewModel = "com.dalroza.xiaozhang.ui.timetable.TimetableViewModel";

      AchievementViewModel com_dalroza_xiaozhang_ui_achievement_AchievementViewModel2;

      AlumniViewModel com_dalroza_xiaozhang_ui_alumni_AlumniViewModel2;

      ClubViewModel com_dalroza_xiaozhang_ui_club_ClubViewModel2;

      ConferenceViewModel com_dalroza_xiaozhang_ui_conference_ConferenceViewModel2;

      DistrictViewModel com_dalroza_xiaozhang_ui_district_DistrictViewModel2;

      EventViewModel com_dalroza_xiaozhang_ui_event_EventViewModel2;

      ExamViewModel com_dalroza_xiaozhang_ui_exam_ExamViewModel2;

      FacilityViewModel com_dalroza_xiaozhang_ui_facility_FacilityViewModel2;

      GameOverViewModel com_dalroza_xiaozhang_ui_gameover_GameOverViewModel2;

      GovernmentViewModel com_dalroza_xiaozhang_ui_government_GovernmentViewModel2;

      MainViewModel com_dalroza_xiaozhang_ui_main_MainViewModel2;

      MarketingViewModel com_dalroza_xiaozhang_ui_marketing_MarketingViewModel2;

      MenuViewModel com_dalroza_xiaozhang_ui_menu_MenuViewModel2;

      MiniGameViewModel com_dalroza_xiaozhang_ui_minigame_MiniGameViewModel2;

      NotificationViewModel com_dalroza_xiaozhang_ui_notification_NotificationViewModel2;

      OverviewViewModel com_dalroza_xiaozhang_ui_overview_OverviewViewModel2;

      ParentViewModel com_dalroza_xiaozhang_ui_parent_ParentViewModel2;

      PolicyViewModel com_dalroza_xiaozhang_ui_policy_PolicyViewModel2;

      PrincipalOfficeViewModel com_dalroza_xiaozhang_ui_principal_PrincipalOfficeViewModel2;

      RankingViewModel com_dalroza_xiaozhang_ui_ranking_RankingViewModel2;

      ReportViewModel com_dalroza_xiaozhang_ui_report_ReportViewModel2;

      ReputationViewModel com_dalroza_xiaozhang_ui_reputation_ReputationViewModel2;

      ResearchViewModel com_dalroza_xiaozhang_ui_research_ResearchViewModel2;

      SaveViewModel com_dalroza_xiaozhang_ui_save_SaveViewModel2;

      ScholarshipViewModel com_dalroza_xiaozhang_ui_scholarship_ScholarshipViewModel2;

      SeasonalViewModel com_dalroza_xiaozhang_ui_seasonal_SeasonalViewModel2;

      SettingsViewModel com_dalroza_xiaozhang_ui_settings_SettingsViewModel2;

      StockViewModel com_dalroza_xiaozhang_ui_stock_StockViewModel2;

      StudentViewModel com_dalroza_xiaozhang_ui_student_StudentViewModel2;

      StudentLifeViewModel com_dalroza_xiaozhang_ui_studentlife_StudentLifeViewModel2;

      TeacherViewModel com_dalroza_xiaozhang_ui_teacher_TeacherViewModel2;

      TeachingViewModel com_dalroza_xiaozhang_ui_teaching_TeachingViewModel2;

      TimetableViewModel com_dalroza_xiaozhang_ui_timetable_TimetableViewModel2;
    }
  }

  /**
   * Retained-activity component. It supplies the activity builder and one
   * ActivityRetainedLifecycle shared by everything created under it.
   */
  private static final class ActivityRetainedCImpl extends SchoolTycoonApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize. DoubleCheck wrapping means the lifecycle is created on the first
     * getActivityRetainedLifecycle() call and reused afterwards.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The SavedStateHandleHolder is passed through to initialize but kept in no field, since the
     * only binding here, the lifecycle, does not need it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck turns the id 0 provider into a per-component singleton. Two different retained
      // components each get their own lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Every call returns the same lifecycle instance for this component, because the provider is
     * memoized.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * The retained scope's dispatcher. It has a single case, so any id other than 0 throws an
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to Hilt's lifecycle module factory. The unchecked cast to T is sound only
          // because id 0 is paired with ActivityRetainedLifecycle in initialize.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It holds the root reference only; the Service passed in is not
   * stored, and nothing is provided at this level.
   */
  private static final class ServiceCImpl extends SchoolTycoonApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component that owns every singleton in the graph. Child components reach these fields
   * through their singletonCImpl reference, so there is exactly one instance of each per root
   * component.
   */
  private static final class SingletonCImpl extends SchoolTycoonApplication_HiltComponents.SingletonC {
    /**
     * The source of the application Context for every provider that needs one: settings, audio,
     * database, save and ad-boost.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to each SwitchingProvider, so providers read sibling provider fields at get() time.
     * This is what lets initialize assign fields in any order.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The settings store is shared by AudioManager, every repository factory, GameEngine and
     * SettingsViewModel, so a setting changed through one is the same object the others read.
     */
    private Provider<SettingsDataStore> provideSettingsDataStoreProvider;

    private Provider<AudioManager> audioManagerProvider;

    /**
     * The database is created once and shared. Each DAO accessor asks it afresh, but the DAOs are
     * only fetched inside singleton repository factories.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<SchoolRepository> provideSchoolRepositoryProvider;

    private Provider<TeacherRepository> provideTeacherRepositoryProvider;

    private Provider<CourseRepository> provideCourseRepositoryProvider;

    private Provider<ResearchRepository> provideResearchRepositoryProvider;

    private Provider<StockRepository> provideStockRepositoryProvider;

    private Provider<StudentRepository> provideStudentRepositoryProvider;

    /**
     * EventGenerator and StockEventGenerator are handed only to GameEngine among the code shown
     * here.
     */
    private Provider<EventGenerator> eventGeneratorProvider;

    private Provider<StockEventGenerator> stockEventGeneratorProvider;

    private Provider<AchievementManager> achievementManagerProvider;

    private Provider<MilestoneManager> milestoneManagerProvider;

    private Provider<CompetitorEngine> competitorEngineProvider;

    private Provider<GameOverDetector> gameOverDetectorProvider;

    private Provider<NotificationManager> notificationManagerProvider;

    private Provider<AlumniNetwork> alumniNetworkProvider;

    private Provider<SchoolPolicyManager> schoolPolicyManagerProvider;

    private Provider<ClubManager> clubManagerProvider;

    /**
     * SeasonalActivityManager is passed only to GameEngine. SeasonalViewModel gets the engine, not
     * this manager.
     */
    private Provider<SeasonalActivityManager> seasonalActivityManagerProvider;

    private Provider<EmploymentMarket> employmentMarketProvider;

    private Provider<ReputationManager> reputationManagerProvider;

    private Provider<StudentLifeManager> studentLifeManagerProvider;

    private Provider<CampusExpansionManager> campusExpansionManagerProvider;

    private Provider<AcademicConferenceManager> academicConferenceManagerProvider;

    private Provider<ClubActivityManager> clubActivityManagerProvider;

    private Provider<TeacherDevelopmentManager> teacherDevelopmentManagerProvider;

    private Provider<FinancialReportManager> financialReportManagerProvider;

    private Provider<ParentSatisfactionManager> parentSatisfactionManagerProvider;

    private Provider<GovernmentInspectionManager> governmentInspectionManagerProvider;

    private Provider<ScholarshipManager> scholarshipManagerProvider;

    /**
     * The CorruptionManager through SuggestionBoxManager providers below reach only GameEngine. No
     * ViewModel in this file takes them directly.
     */
    private Provider<CorruptionManager> corruptionManagerProvider;

    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<FactionManager> factionManagerProvider;

    private Provider<ClassManager> classManagerProvider;

    private Provider<TimetableManager> timetableManagerProvider;

    private Provider<ExamManager> examManagerProvider;

    private Provider<TeachingManager> teachingManagerProvider;

    private Provider<PressureSystemManager> pressureSystemManagerProvider;

    private Provider<CrisisScenarioManager> crisisScenarioManagerProvider;

    private Provider<SuggestionBoxManager> suggestionBoxManagerProvider;

    /**
     * GameEngine is a singleton shared by MainActivity and most ViewModels. Its first construction
     * pulls in every repository and most managers, so it is the costliest first get() in the
     * graph.
     */
    private Provider<GameEngine> gameEngineProvider;

    /**
     * SaveManager needs the context and the shared database instance, so saves go to the same
     * AppDatabase the repositories use.
     */
    private Provider<SaveManager> provideSaveManagerProvider;

    /**
     * SpeedBoostManager takes only the context, and among the code shown here it reaches only
     * MainViewModel.
     */
    private Provider<SpeedBoostManager> speedBoostManagerProvider;

    /**
     * Stores the module before initialize. Provider cases read applicationContextModule at get()
     * time, and the field must already be set by then.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call asks the DAO factory again with the shared database. Only the
     * SchoolRepository factory calls this, and that repository is itself built once.
     */
    private SchoolDao schoolDao() {
      return AppModule_ProvideSchoolDaoFactory.provideSchoolDao(provideDatabaseProvider.get());
    }

    /**
     * Same pattern as schoolDao(). It is called only while building TeacherRepository, which is
     * cached.
     */
    private TeacherDao teacherDao() {
      return AppModule_ProvideTeacherDaoFactory.provideTeacherDao(provideDatabaseProvider.get());
    }

    private CourseDao courseDao() {
      return AppModule_ProvideCourseDaoFactory.provideCourseDao(provideDatabaseProvider.get());
    }

    /**
     * TeachingMethodDao feeds ResearchRepository, not a teaching-method repository of its own.
     */
    private TeachingMethodDao teachingMethodDao() {
      return AppModule_ProvideTeachingMethodDaoFactory.provideTeachingMethodDao(provideDatabaseProvider.get());
    }

    private StockDao stockDao() {
      return AppModule_ProvideStockDaoFactory.provideStockDao(provideDatabaseProvider.get());
    }

    private StudentDao studentDao() {
      return AppModule_ProvideStudentDaoFactory.provideStudentDao(provideDatabaseProvider.get());
    }

    /**
     * Only wraps providers and performs no construction, so order here matters only for field
     * assignment. Ids are not sequential with the fields: audio is 0, settings 1, engine 2, school
     * repository 3, database 4. Every id must match its case below, or the unchecked cast fails
     * later as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck.provider memoizes: its first get() calls the SwitchingProvider, stores the
      // result and returns that result on every later call, with synchronization so concurrent
      // first calls still yield one instance.
      this.provideSettingsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<SettingsDataStore>(singletonCImpl, 1));
      // AudioManager is id 0 and depends on the settings provider assigned just above. Even if the
      // order were swapped, get() reads the field only when called, after initialize has finished.
      this.audioManagerProvider = DoubleCheck.provider(new SwitchingProvider<AudioManager>(singletonCImpl, 0));
      // The database is id 4. It is requested through schoolDao() and its sibling DAO methods and
      // by SaveManager, and is built only on the first such request.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 4));
      this.provideSchoolRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SchoolRepository>(singletonCImpl, 3));
      this.provideTeacherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TeacherRepository>(singletonCImpl, 5));
      this.provideCourseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CourseRepository>(singletonCImpl, 6));
      this.provideResearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ResearchRepository>(singletonCImpl, 7));
      this.provideStockRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StockRepository>(singletonCImpl, 8));
      this.provideStudentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StudentRepository>(singletonCImpl, 9));
      this.eventGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<EventGenerator>(singletonCImpl, 10));
      this.stockEventGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<StockEventGenerator>(singletonCImpl, 11));
      this.achievementManagerProvider = DoubleCheck.provider(new SwitchingProvider<AchievementManager>(singletonCImpl, 12));
      this.milestoneManagerProvider = DoubleCheck.provider(new SwitchingProvider<MilestoneManager>(singletonCImpl, 13));
      this.competitorEngineProvider = DoubleCheck.provider(new SwitchingProvider<CompetitorEngine>(singletonCImpl, 14));
      this.gameOverDetectorProvider = DoubleCheck.provider(new SwitchingProvider<GameOverDetector>(singletonCImpl, 15));
      this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManager>(singletonCImpl, 16));
      this.alumniNetworkProvider = DoubleCheck.provider(new SwitchingProvider<AlumniNetwork>(singletonCImpl, 17));
      this.schoolPolicyManagerProvider = DoubleCheck.provider(new SwitchingProvider<SchoolPolicyManager>(singletonCImpl, 18));
      this.clubManagerProvider = DoubleCheck.provider(new SwitchingProvider<ClubManager>(singletonCImpl, 19));
      this.seasonalActivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<SeasonalActivityManager>(singletonCImpl, 20));
      this.employmentMarketProvider = DoubleCheck.provider(new SwitchingProvider<EmploymentMarket>(singletonCImpl, 21));
      this.reputationManagerProvider = DoubleCheck.provider(new SwitchingProvider<ReputationManager>(singletonCImpl, 22));
      this.studentLifeManagerProvider = DoubleCheck.provider(new SwitchingProvider<StudentLifeManager>(singletonCImpl, 23));
      this.campusExpansionManagerProvider = DoubleCheck.provider(new SwitchingProvider<CampusExpansionManager>(singletonCImpl, 24));
      this.academicConferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<AcademicConferenceManager>(singletonCImpl, 25));
      this.clubActivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ClubActivityManager>(singletonCImpl, 26));
      this.teacherDevelopmentManagerProvider = DoubleCheck.provider(new SwitchingProvider<TeacherDevelopmentManager>(singletonCImpl, 27));
      this.financialReportManagerProvider = DoubleCheck.provider(new SwitchingProvider<FinancialReportManager>(singletonCImpl, 28));
      this.parentSatisfactionManagerProvider = DoubleCheck.provider(new SwitchingProvider<ParentSatisfactionManager>(singletonCImpl, 29));
      this.governmentInspectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<GovernmentInspectionManager>(singletonCImpl, 30));
      this.scholarshipManagerProvider = DoubleCheck.provider(new SwitchingProvider<ScholarshipManager>(singletonCImpl, 31));
      this.corruptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<CorruptionManager>(singletonCImpl, 32));
      this.connectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionManager>(singletonCImpl, 33));
      this.factionManagerProvider = DoubleCheck.provider(new SwitchingProvider<FactionManager>(singletonCImpl, 34));
      this.classManagerProvider = DoubleCheck.provider(new SwitchingProvider<ClassManager>(singletonCImpl, 35));
      this.timetableManagerProvider = DoubleCheck.provider(new SwitchingProvider<TimetableManager>(singletonCImpl, 36));
      this.examManagerProvider = DoubleCheck.provider(new SwitchingProvider<ExamManager>(singletonCImpl, 37));
      this.teachingManagerProvider = DoubleCheck.provider(new SwitchingProvider<TeachingManager>(singletonCImpl, 38));
      this.pressureSystemManagerProvider = DoubleCheck.provider(new SwitchingProvider<PressureSystemManager>(singletonCImpl, 39));
      this.crisisScenarioManagerProvider = DoubleCheck.provider(new SwitchingProvider<CrisisScenarioManager>(singletonCImpl, 40));
      this.suggestionBoxManagerProvider = DoubleCheck.provider(new SwitchingProvider<SuggestionBoxManager>(singletonCImpl, 41));
      // GameEngine takes id 2 but is assigned near the end, after every provider it reads. Since
      // fields are read lazily, this placement is not required for correctness.
      this.gameEngineProvider = DoubleCheck.provider(new SwitchingProvider<GameEngine>(singletonCImpl, 2));
      this.provideSaveManagerProvider = DoubleCheck.provider(new SwitchingProvider<SaveManager>(singletonCImpl, 42));
      // The last provider, id 43. New singletons would use id 44 onward with a matching switch
      // case.
      this.speedBoostManagerProvider = DoubleCheck.provider(new SwitchingProvider<SpeedBoostManager>(singletonCImpl, 43));
    }

    /**
     * The body is empty: nothing is injected into the application object, so it must not expect
     * fields set by this graph.
     */
    @Override
    public void injectSchoolTycoonApplication(SchoolTycoonApplication schoolTycoonApplication) {
    }

    /**
     * Empty, so no module asks Hilt to turn off its fragment getContext fix; the fix stays
     * enabled.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * A new retained-component builder per call. Each retained scope gets its own lifecycle but
     * shares this root's singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services are parented directly to the root, skipping the retained and activity scopes.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Root dispatcher from id to construction. It is always used behind DoubleCheck, so each case
     * normally runs at most once per root component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked chain: the first gameEngineProvider.get() enters case 2. This calls
        // provideSchoolRepositoryProvider.get() (case 3), which calls schoolDao() and so
        // provideDatabaseProvider.get() (case 4, the database is built), then settings (case 1).
        // Later cases reuse those cached instances.
        switch (id) {
          case 0: // com.dalroza.xiaozhang.audio.AudioManager 
          // AudioManager needs the application context and the shared settings store, so audio
          // settings and other settings come from one store.
          return (T) new AudioManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsDataStoreProvider.get());

          case 1: // com.dalroza.xiaozhang.data.pref.SettingsDataStore 
          // The settings store depends only on the context, which makes it a safe first dependency
          // for most other providers.
          return (T) AppModule_ProvideSettingsDataStoreFactory.provideSettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.dalroza.xiaozhang.domain.engine.GameEngine 
          // Each argument comes from a memoized provider, so GameEngine holds the same repository
          // and manager objects that the ViewModels receive separately. The argument order must
          // match GameEngine's constructor exactly.
          return (T) new GameEngine(singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideTeacherRepositoryProvider.get(), singletonCImpl.provideCourseRepositoryProvider.get(), singletonCImpl.provideResearchRepositoryProvider.get(), singletonCImpl.provideStockRepositoryProvider.get(), singletonCImpl.provideStudentRepositoryProvider.get(), singletonCImpl.eventGeneratorProvider.get(), singletonCImpl.stockEventGeneratorProvider.get(), singletonCImpl.provideSettingsDataStoreProvider.get(), singletonCImpl.achievementManagerProvider.get(), singletonCImpl.milestoneManagerProvider.get(), singletonCImpl.competitorEngineProvider.get(), singletonCImpl.gameOverDetectorProvider.get(), singletonCImpl.notificationManagerProvider.get(), singletonCImpl.alumniNetworkProvider.get(), singletonCImpl.schoolPolicyManagerProvider.get(), singletonCImpl.clubManagerProvider.get(), singletonCImpl.seasonalActivityManagerProvider.get(), singletonCImpl.employmentMarketProvider.get(), singletonCImpl.reputationManagerProvider.get(), singletonCImpl.studentLifeManagerProvider.get(), singletonCImpl.campusExpansionManagerProvider.get(), singletonCImpl.academicConferenceManagerProvider.get(), singletonCImpl.clubActivityManagerProvider.get(), singletonCImpl.teacherDevelopmentManagerProvider.get(), singletonCImpl.financialReportManagerProvider.get(), singletonCImpl.parentSatisfactionManagerProvider.get(), singletonCImpl.governmentInspectionManagerProvider.get(), singletonCImpl.scholarshipManagerProvider.get(), singletonCImpl.corruptionManagerProvider.get(), singletonCImpl.connectionManagerProvider.get(), singletonCImpl.factionManagerProvider.get(), singletonCImpl.classManagerProvider.get(), singletonCImpl.timetableManagerProvider.get(), singletonCImpl.examManagerProvider.get(), singletonCImpl.teachingManagerProvider.get(), singletonCImpl.pressureSystemManagerProvider.get(), singletonCImpl.crisisScenarioManagerProvider.get(), singletonCImpl.suggestionBoxManagerProvider.get());

          case 3: // com.dalroza.xiaozhang.domain.repository.SchoolRepository 
          // The school repository combines the school DAO with the settings store. The course and
          // stock repositories both depend on this same instance.
          return (T) AppModule_ProvideSchoolRepositoryFactory.provideSchoolRepository(singletonCImpl.schoolDao(), singletonCImpl.provideSettingsDataStoreProvider.get());

          case 4: // com.dalroza.xiaozhang.data.local.AppDatabase 
          // Built from the context alone. Because it is memoized, every DAO and SaveManager share
          // one database object.
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.dalroza.xiaozhang.domain.repository.TeacherRepository 
          return (T) AppModule_ProvideTeacherRepositoryFactory.provideTeacherRepository(singletonCImpl.teacherDao(), singletonCImpl.provideSettingsDataStoreProvider.get());

          case 6: // com.dalroza.xiaozhang.domain.repository.CourseRepository 
          // CourseRepository takes SchoolRepository, so building the course repository first also
          // builds the school repository and the database.
          return (T) AppModule_ProvideCourseRepositoryFactory.provideCourseRepository(singletonCImpl.courseDao(), singletonCImpl.provideSettingsDataStoreProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get());

          case 7: // com.dalroza.xiaozhang.domain.repository.ResearchRepository 
          return (T) AppModule_ProvideResearchRepositoryFactory.provideResearchRepository(singletonCImpl.teachingMethodDao(), singletonCImpl.provideSettingsDataStoreProvider.get());

          case 8: // com.dalroza.xiaozhang.domain.repository.StockRepository 
          // StockRepository also depends on the school repository, along with its DAO and
          // settings.
          return (T) AppModule_ProvideStockRepositoryFactory.provideStockRepository(singletonCImpl.stockDao(), singletonCImpl.provideSettingsDataStoreProvider.get(), singletonCImpl.provideSchoolRepositoryProvider.get());

          case 9: // com.dalroza.xiaozhang.domain.repository.StudentRepository 
          return (T) AppModule_ProvideStudentRepositoryFactory.provideStudentRepository(singletonCImpl.studentDao(), singletonCImpl.provideSettingsDataStoreProvider.get());

          case 10: // com.dalroza.xiaozhang.domain.engine.EventGenerator 
          // EventGenerator takes no dependencies. Since it is memoized, the one instance exists
          // only because GameEngine asks for it.
          return (T) new EventGenerator();

          case 11: // com.dalroza.xiaozhang.domain.engine.StockEventGenerator 
          return (T) new StockEventGenerator();

          case 12: // com.dalroza.xiaozhang.domain.achievement.AchievementManager 
          return (T) new AchievementManager();

          case 13: // com.dalroza.xiaozhang.domain.milestone.MilestoneManager 
          // MilestoneManager depends on StudentRepository. Building it first also builds the
          // student DAO path and the database.
          return (T) new MilestoneManager(singletonCImpl.provideStudentRepositoryProvider.get());

          case 14: // com.dalroza.xiaozhang.domain.competitor.CompetitorEngine 
          return (T) new CompetitorEngine();

          case 15: // com.dalroza.xiaozhang.domain.engine.GameOverDetector 
          // GameOverDetector reads three repositories. GameOverViewModel, OverviewViewModel and
          // StockViewModel receive this same detector instance that GameEngine holds.
          return (T) new GameOverDetector(singletonCImpl.provideSchoolRepositoryProvider.get(), singletonCImpl.provideTeacherRepositoryProvider.get(), singletonCImpl.provideStudentRepositoryProvider.get());

          case 16: // com.dalroza.xiaozhang.domain.notification.NotificationManager 
          return (T) new NotificationManager();

          case 17: // com.dalroza.xiaozhang.domain.alumni.AlumniNetwork 
          return (T) new AlumniNetwork();

          case 18: // com.dalroza.xiaozhang.domain.policy.SchoolPolicyManager 
          return (T) new SchoolPolicyManager();

          case 19: // com.dalroza.xiaozhang.domain.club.ClubManager 
          return (T) new ClubManager();

          case 20: // com.dalroza.xiaozhang.domain.seasonal.SeasonalActivityManager 
          return (T) new SeasonalActivityManager();

          case 21: // com.dalroza.xiaozhang.domain.employment.EmploymentMarket 
          return (T) new EmploymentMarket();

          case 22: // com.dalroza.xiaozhang.domain.reputation.ReputationManager 
          return (T) new ReputationManager();

          case 23: // com.dalroza.xiaozhang.domain.studentlife.StudentLifeManager 
          return (T) new StudentLifeManager();

          case 24: // com.dalroza.xiaozhang.domain.expansion.CampusExpansionManager 
          return (T) new CampusExpansionManager();

          case 25: // com.dalroza.xiaozhang.domain.conference.AcademicConferenceManager 
          return (T) new AcademicConferenceManager();

          case 26: // com.dalroza.xiaozhang.domain.clubactivity.ClubActivityManager 
          // ClubActivityManager takes the singleton ClubManager, so the club objects it sees are
          // shared with GameEngine and ClubViewModel.
          return (T) new ClubActivityManager(singletonCImpl.clubManagerProvider.get());

          case 27: // com.dalroza.xiaozhang.domain.teacherdev.TeacherDevelopmentManager 
          return (T) new TeacherDevelopmentManager();

          case 28: // com.dalroza.xiaozhang.domain.finance.FinancialReportManager 
          return (T) new FinancialReportManager();

          case 29: // com.dalroza.xiaozhang.domain.parent.ParentSatisfactionManager 
          return (T) new ParentSatisfactionManager();

          case 30: // com.dalroza.xiaozhang.domain.government.GovernmentInspectionManager 
          return (T) new GovernmentInspectionManager();

          case 31: // com.dalroza.xiaozhang.domain.scholarship.ScholarshipManager 
          return (T) new ScholarshipManager();

          case 32: // com.dalroza.xiaozhang.domain.engine.CorruptionManager 
          return (T) new CorruptionManager();

          case 33: // com.dalroza.xiaozhang.domain.engine.ConnectionManager 
          return (T) new ConnectionManager();

          case 34: // com.dalroza.xiaozhang.domain.engine.FactionManager 
          return (T) new FactionManager();

          case 35: // com.dalroza.xiaozhang.domain.engine.ClassManager 
          return (T) new ClassManager();

          case 36: // com.dalroza.xiaozhang.domain.timetable.TimetableManager 
          return (T) new TimetableManager();

          case 37: // com.dalroza.xiaozhang.domain.exam.ExamManager 
          return (T) new ExamManager();

          case 38: // com.dalroza.xiaozhang.domain.teaching.TeachingManager 
          return (T) new TeachingManager();

          case 39: // com.dalroza.xiaozhang.domain.engine.PressureSystemManager 
          return (T) new PressureSystemManager();

          case 40: // com.dalroza.xiaozhang.domain.engine.CrisisScenarioManager 
          return (T) new CrisisScenarioManager();

          case 41: // com.dalroza.xiaozhang.domain.suggestion.SuggestionBoxManager 
          return (T) new SuggestionBoxManager();

          case 42: // com.dalroza.xiaozhang.data.save.SaveManager 
          // SaveManager gets the context and the same database instance the repositories use.
          return (T) AppModule_ProvideSaveManagerFactory.provideSaveManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 43: // com.dalroza.xiaozhang.domain.ad.SpeedBoostManager 
          // SpeedBoostManager depends only on the context, so constructing it touches no other
          // provider.
          return (T) new SpeedBoostManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only if initialize pairs a provider with an id outside 0 to 43. AssertionError
          // carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
