/*
 * Supplies a Context to Dagger by passing the Context from appContextProvider through
 * AdsModule.provideAppContext, and it is the module method that chooses the result. No value is
 * stored, so each get() call repeats both the provider lookup and the module call.
 */
package com.bf.babymarker.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideAppContextFactory implements Factory<Context> {
  private final AdsModule module;

  private final Provider<Context> appContextProvider;

  public AdsModule_ProvideAppContextFactory(AdsModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(module, appContextProvider.get());
  }

  public static AdsModule_ProvideAppContextFactory create(AdsModule module,
      Provider<Context> appContextProvider) {
    return new AdsModule_ProvideAppContextFactory(module, appContextProvider);
  }

  public static Context provideAppContext(AdsModule instance, Context appContext) {
    // A null result from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(appContext));
  }
}
