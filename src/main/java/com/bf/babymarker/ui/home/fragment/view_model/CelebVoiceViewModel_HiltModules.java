/*
 * Enters CelebVoiceViewModel into two Dagger maps keyed by its class: one holds the view model as
 * a ViewModel, the other holds a constant true.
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
public final class CelebVoiceViewModel_HiltModules {
  private CelebVoiceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The injected CelebVoiceViewModel serves directly as the ViewModel map value, with no added
     * construction.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CelebVoiceViewModel.class)
    public abstract ViewModel binds(CelebVoiceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returning true under the same class key records the view model in a Boolean map without ever
     * creating it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CelebVoiceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
