/*
 * Lays out the Dagger graph that Hilt uses at run time, with GeneratedGraph as the root. Each
 * child component is reached only through a module that names it in subcomponents and binds its
 * Builder to Hilt's builder interface. The parent chain runs from Singleton to ActivityRetained,
 * Activity, Fragment and ViewWithFragment. Service hangs under Singleton, ViewModel under
 * ActivityRetained, and View under Activity. Hilt's component managers ask a parent for the
 * generic builder type and build the child, so each scoped binding lives as long as that child
 * instance.
 */
package com.evroren.miniprompter.application;

import com.evroren.prompter.ui.fragment.FlashMsgViewModelModule;
import com.evroren.prompter.ui.fragment.FloatViewEntryPoint;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Hilt component hierarchy of the app: the singleton component, its subcomponents
 * and the modules that bind each subcomponent builder.
 */
public final class HiltComponents {
  /**
   * Private so the class is never instantiated; it only groups the nested modules and components.
   */
  private HiltComponents() { }

  @Module(
      subcomponents = ServiceSubcomponent.class
  )
  @DisableInstallInCheck
  interface ServiceModule {
    /**
     * Exposes the child's Builder under Hilt's ServiceComponentBuilder type, which
     * ServiceComponentManager fetches through the entry point on GeneratedGraph to build one
     * component per service.
     */
    @Binds
    ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.Builder impl);
  }

  @Module(
      subcomponents = ActivityRetainedCSubcomponent.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedModule {
    /**
     * Installed in GeneratedGraph; that component's builder entry point hands this builder to the
     * activity retained component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedBuilder(
        ActivityRetainedCSubcomponent.Builder impl);
  }

  @Module(
      subcomponents = ViewCSubcomponent.class
  )
  @DisableInstallInCheck
  interface ViewModule {
    /**
     * Installed in ActivityCSubcomponent, so plain views get a child of the activity component,
     * not of a fragment.
     */
    @Binds
    ViewComponentBuilder bindViewBuilder(ViewCSubcomponent.Builder impl);
  }

  @Module(
      subcomponents = FragmentCSubcomponent.class
  )
  @DisableInstallInCheck
  interface FragmentModule {
    /**
     * Installed in ActivityCSubcomponent, which makes each fragment component a child of its
     * activity's component.
     */
    @Binds
    FragmentComponentBuilder bindFragmentBuilder(FragmentCSubcomponent.Builder impl);
  }

  @Module(
      subcomponents = ViewModelCSubcomponent.class
  )
  @DisableInstallInCheck
  interface ViewModelModule {
    /**
     * Installed in ActivityRetainedCSubcomponent, so view model components share that parent's
     * lifetime rather than an activity's.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(ViewModelCSubcomponent.Builder impl);
  }

  @Module(
      subcomponents = ActivityCSubcomponent.class
  )
  @DisableInstallInCheck
  interface ActivityModule {
    /**
     * Installed in ActivityRetainedCSubcomponent; ActivityComponentManager reaches this builder
     * through the entry point that subcomponent implements.
     */
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivityCSubcomponent.Builder impl);
  }

  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceSubcomponent implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The keys module from FlashMsgViewModelModule is installed here, while its binds module is in
   * ViewModelCSubcomponent, so a view model's key and its binding sit in different components.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          ActivityModule.class,
          ViewModelModule.class,
          FlashMsgViewModelModule.ViewModelKeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedCSubcomponent implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements BackFragmentActivityInjector, so that interface's methods are served from the
   * activity component. The DefaultViewModelFactories and HiltViewModelFactory entry points supply
   * the view model factory used by activities.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentModule.class,
          ViewModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityCSubcomponent implements com.evroren.framework.base.BackFragmentActivityInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the view model bindings from FlashMsgViewModelModule.BindsModule. Each view
   * model created through the Hilt factory gets a new instance of this component.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          FlashMsgViewModelModule.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelCSubcomponent implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements FloatViewEntryPoint, so whatever that interface declares is resolved against this
   * component and its ancestors. FragmentCViewInjectModule makes views built with a fragment
   * context children of this component.
   */
  @FragmentScoped
  @Subcomponent(
      modules = FragmentCViewInjectModule.class
  )
  public abstract static class FragmentCSubcomponent implements FloatViewEntryPoint,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @ViewScoped
  @Subcomponent
  public abstract static class ViewCSubcomponent implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentCSubcomponent, so its views can use fragment-scoped bindings that
   * ViewCSubcomponent cannot reach.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentCSubcomponent implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Singleton
  @Component(modules = {
      ActivityRetainedModule.class,
      ServiceModule.class,
      ApplicationContextModule.class,
      com.evroren.prompter.data.roomdb.DatabaseModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
  })
  public abstract static class GeneratedGraph implements AppContextInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declared after GeneratedGraph but used only by FragmentCSubcomponent; where a nested type sits
   * in the file has no effect on the graph.
   */
  @Module(
      subcomponents = ViewWithFragmentCSubcomponent.class
  )
  @DisableInstallInCheck
  interface FragmentCViewInjectModule {
    /**
     * Lets ViewComponentManager get this builder from the fragment component through
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentCSubcomponent.Builder builder);
  }
}
