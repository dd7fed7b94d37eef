/*
 * Gives Dagger KeyModule's true flag as a Boolean, through a single shared factory.
 */
package com.bf.babymarker.ui.home.fragment.view_model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CelebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CelebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder initializes only when first touched, so the one factory object is made lazily
    // and returned by every create call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CelebViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CelebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CelebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
