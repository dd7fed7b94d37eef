/*
 * Declares the Dagger component tree. SingletonC is the root, with ServiceC and ActivityRetainedC
 * beneath it, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under
 * ActivityC, and ViewWithFragmentC under FragmentC. Each parent reaches a child through a builder
 * module: its subcomponents attribute installs the child, and its @Binds method maps Hilt's
 * generic builder type to the child's Builder. Parents implement entry-point interfaces that
 * expose those builders. Components implement per-class injector interfaces so each Android class
 * is injected at its own level.
 */
package com.bf.babymarker;

import com.bf.babymarker.di.AdsModule;
import com.bf.babymarker.di.NetworkModule;
import com.bf.babymarker.ui.home.HomeActivity_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.ai_art.AiArtFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.baby_predict.BabyPredictFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.career.CareerFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.career.CareerViewModel_HiltModules;
import com.bf.babymarker.ui.home.fragment.celeb_voice.CelebVoiceFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.celebrity.CelebrityFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.charactor.CharacterFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.charactor.CharacterViewModel_HiltModules;
import com.bf.babymarker.ui.home.fragment.gender_bender.GenderBenderFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.home_screen.HomeScreen_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.old_effect.OldEffectFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.result.aiart.AIArtResultFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.result.baby_predict.BabyResultFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.result.career.CareerResultFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.result.celebrity.CelebResultFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.result.celebvoice.CelebVoiceResultFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.result.character.CharacterResultFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.result.old_gender.ResultFragment_GeneratedInjector;
import com.bf.babymarker.ui.home.fragment.view_model.AiArtViewModel_HiltModules;
import com.bf.babymarker.ui.home.fragment.view_model.BabyViewModel_HiltModules;
import com.bf.babymarker.ui.home.fragment.view_model.CelebViewModel_HiltModules;
import com.bf.babymarker.ui.home.fragment.view_model.CelebVoiceViewModel_HiltModules;
import com.bf.babymarker.ui.home.fragment.view_model.GenderViewModel_HiltModules;
import com.bf.babymarker.ui.home.fragment.view_model.OldViewModel_HiltModules;
import com.bf.babymarker.ui.iap.IAP10Activity_GeneratedInjector;
import com.bf.babymarker.ui.iap.IAPActivity_GeneratedInjector;
import com.bf.babymarker.ui.iap.IAPViewModel_HiltModules;
import com.bf.babymarker.ui.iap.flash_sale.FlashSale10Fragment_GeneratedInjector;
import com.bf.babymarker.ui.iap.flash_sale.FlashSaleFragment_GeneratedInjector;
import com.bf.babymarker.ui.onboarding.OnBoardingViewModel_HiltModules;
import com.bf.babymarker.ui.onboarding.OnboardingActivity_GeneratedInjector;
import com.bf.babymarker.ui.settings.SettingsFragment_GeneratedInjector;
import com.bf.babymarker.ui.settings.SettingsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of components and related types managed by Hilt.
 * <p>
 * These are implementation details and you should never need to access any of these directly.
 */
public final class BabyApplication_HiltComponents {
  /**
   * Private so the outer class is never instantiated; it only groups the nested component and
   * module types.
   */
  private BabyApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          NetworkModule.class,
          AdsModule.class,
          ActivityRetainedCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BabyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC, installed through ServiceCBuilderModule; it lists no modules and
   * implements no per-service injector, so any bindings it supplies come from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Dagger implements this builder; ServiceCBuilderModule binds it to ServiceComponentBuilder,
     * and SingletonC exposes it through ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Activity-level component under ActivityRetainedC. It injects the four listed activities and
   * supplies default view model factories. It installs FragmentC and ViewC as children, and its
   * builder entry points let those children be created from it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      IAP10Activity_GeneratedInjector,
      IAPActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule; ActivityRetainedC exposes it
    // through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AiArtViewModel_HiltModules.KeyModule.class,
          BabyViewModel_HiltModules.KeyModule.class,
          CareerViewModel_HiltModules.KeyModule.class,
          CelebViewModel_HiltModules.KeyModule.class,
          CelebVoiceViewModel_HiltModules.KeyModule.class,
          CharacterViewModel_HiltModules.KeyModule.class,
          GenderViewModel_HiltModules.KeyModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IAPViewModel_HiltModules.KeyModule.class,
          OldViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC includes, and exposed through SingletonC's
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of FragmentC through ViewWithFragmentCBuilderModule; it has no modules or injectors of
   * its own, so it offers only bindings inherited from FragmentC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder; FragmentC exposes it through
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component under ActivityC, installed by FragmentCBuilderModule. It injects
   * every listed fragment, including the result and flash sale screens, and gives fragments
   * default view model factories through FragmentEntryPoint. ViewWithFragmentC is its only child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AiArtFragment_GeneratedInjector,
      BabyPredictFragment_GeneratedInjector,
      CareerFragment_GeneratedInjector,
      CelebVoiceFragment_GeneratedInjector,
      CelebrityFragment_GeneratedInjector,
      CharacterFragment_GeneratedInjector,
      GenderBenderFragment_GeneratedInjector,
      HomeScreen_GeneratedInjector,
      OldEffectFragment_GeneratedInjector,
      AIArtResultFragment_GeneratedInjector,
      BabyResultFragment_GeneratedInjector,
      CareerResultFragment_GeneratedInjector,
      CelebResultFragment_GeneratedInjector,
      CelebVoiceResultFragment_GeneratedInjector,
      CharacterResultFragment_GeneratedInjector,
      ResultFragment_GeneratedInjector,
      FlashSale10Fragment_GeneratedInjector,
      FlashSaleFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder; ActivityC exposes it through
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level child of ActivityC, separate from ViewWithFragmentC: it hangs off the activity
   * rather than a fragment, so fragment-level bindings are not visible to it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule and reached through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Any component that includes this module gets ViewWithFragmentC as a child; only FragmentC
   * includes it.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases Hilt's builder type to this tree's builder, so a request for
     * ViewWithFragmentComponentBuilder yields a ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included only by ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets ActivityC hand out FragmentC.Builder wherever FragmentComponentBuilder is requested.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included only by ActivityC, so views and fragments both hang off the activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included only by ActivityRetainedC, so view model components are built from the retained
   * component rather than from ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, which makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by SingletonC, so ServiceC sits directly under the root and skips the retained and
   * activity levels.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Child of ActivityRetainedC that holds one BindsModule per view model. It inherits
   * SavedStateHandle and other retained bindings from its parent. ViewModelFactoriesEntryPoint
   * exposes the bound view models to Hilt's view model factory.
   */
  @Subcomponent(
      modules = {
          AiArtViewModel_HiltModules.BindsModule.class,
          BabyViewModel_HiltModules.BindsModule.class,
          CareerViewModel_HiltModules.BindsModule.class,
          CelebViewModel_HiltModules.BindsModule.class,
          CelebVoiceViewModel_HiltModules.BindsModule.class,
          CharacterViewModel_HiltModules.BindsModule.class,
          GenderViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IAPViewModel_HiltModules.BindsModule.class,
          OldViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
