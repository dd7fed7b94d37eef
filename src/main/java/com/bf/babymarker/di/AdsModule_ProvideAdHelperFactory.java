/*
 * Supplies AdHelper instances to Dagger by calling AdsModule.provideAdHelper with a Context taken
 * from the injected provider. Nothing is cached here, so each get() call asks for a Context again
 * and runs the module method again.
 */
package com.bf.babymarker.di;

import android.content.Context;

import com.bf.babymarker.utils.iron_source.AdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideAdHelperFactory implements Factory<AdHelper> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  public AdsModule_ProvideAdHelperFactory(AdsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdHelper get() {
    return provideAdHelper(module, contextProvider.get());
  }

  public static AdsModule_ProvideAdHelperFactory create(AdsModule module,
      Provider<Context> contextProvider) {
    return new AdsModule_ProvideAdHelperFactory(module, contextProvider);
  }

  public static AdHelper provideAdHelper(AdsModule instance, Context context) {
    // A null return from the module method throws here and never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAdHelper(context));
  }
}
