/*
 * Declares the abstract component types that connect Hilt's runtime to this app, one per scope,
 * from the application-wide SingletonC down to activity, fragment, view, ViewModel and service.
 * Each type lists the injector and entry-point interfaces that Hilt casts a component to. Each
 * scoped type carries a Builder whose methods take the object that scope is bound to.
 */
package com.dalroza.xiaozhang;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree of the Hilt application. DaggerSchoolTycoonApplication_HiltComponents_SingletonC
 * extends each abstract class here and implements each Builder. The entry-point interfaces that a
 * class implements are how the Hilt runtime reaches it through EntryPoints.get().
 */
public final class SchoolTycoonApplication_HiltComponents {
  /**
   * Private constructor: the class only groups the nested component types and is never
   * instantiated.
   */
  private SchoolTycoonApplication_HiltComponents() {
  }

  /**
   * Root component; implementing SchoolTycoonApplication_GeneratedInjector lets
   * Hilt_SchoolTycoonApplication cast generatedComponent() to that type, and its builder entry
   * points let activity-retained and service components be created from it.
   */
  public abstract static class SingletonC implements SingletonComponent,
      SchoolTycoonApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Sits between the singleton and activity components, is bound to a SavedStateHandleHolder
   * through its builder, and exposes the builder that creates ActivityC.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Each override narrows the return type to this Builder or to ActivityRetainedC, so chained
     * calls stay typed to this component.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

      @Override
      ActivityRetainedC build();
    }
  }

  /**
   * Implements MainActivity_GeneratedInjector, which the cast in Hilt_MainActivity.inject() relies
   * on, and DefaultViewModelFactories.ActivityEntryPoint, which
   * getDefaultViewModelProviderFactory() relies on.
   */
  public abstract static class ActivityC implements ActivityComponent,
      MainActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Built with the Activity it belongs to; build() returns ActivityC rather than the general
     * component type.
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      Builder activity(Activity activity);

      @Override
      ActivityC build();
    }
  }

  /**
   * Fragment scope; offers ViewModel factories for fragments and the builder for views that live
   * inside a fragment.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
      @Override
      Builder fragment(Fragment fragment);

      @Override
      FragmentC build();
    }
  }

  /**
   * Bound to a View inside a fragment, unlike ViewC, which takes a View alone.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      Builder view(View view);

      @Override
      ViewWithFragmentC build();
    }
  }

  /**
   * Bound to a View and implements no entry points beyond GeneratedComponent.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      @Override
      Builder view(View view);

      @Override
      ViewC build();
    }
  }

  /**
   * Created per ViewModel; HiltViewModelFactory reaches the ViewModel factories through the entry
   * point it implements.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Both the SavedStateHandle and the ViewModelLifecycle are bound into the component when
     * build() runs.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      Builder savedStateHandle(SavedStateHandle handle);

      @Override
      Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

      @Override
      ViewModelC build();
    }
  }

  /**
   * Bound to a Service and created through the builder entry point on SingletonC.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      @Override
      Builder service(Service service);

      @Override
      ServiceC build();
    }
  }
}
