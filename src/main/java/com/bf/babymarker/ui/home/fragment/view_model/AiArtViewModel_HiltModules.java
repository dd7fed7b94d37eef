/*
 * Registers AiArtViewModel with Dagger under its class key in two map bindings: one entry holds
 * the view model itself as a ViewModel, the other holds a true flag.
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
public final class AiArtViewModel_HiltModules {
  private AiArtViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected AiArtViewModel to the ViewModel map as is, with no extra construction
     * step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AiArtViewModel.class)
    public abstract ViewModel binds(AiArtViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant true under the same key lets a Boolean map list the registered classes without
     * building any view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AiArtViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
