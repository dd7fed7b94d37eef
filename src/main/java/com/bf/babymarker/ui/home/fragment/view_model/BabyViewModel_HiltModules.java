/*
 * Puts BabyViewModel into two Dagger maps keyed by its class: one maps to the instance typed as
 * ViewModel, the other maps to a constant true.
 */
package com.bf.babymarker.ui.home.fragment.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BabyViewModel_HiltModules {
  private BabyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The injected BabyViewModel becomes the ViewModel map value directly, so nothing else is
     * built here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BabyViewModel.class)
    public abstract ViewModel binds(BabyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value marks the class as registered in a Boolean map, and the view model itself is
     * never created for it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BabyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
