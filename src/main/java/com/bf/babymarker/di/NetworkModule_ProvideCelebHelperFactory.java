/*
 * Hands the concrete CelebHelper from its provider to NetworkModule.provideCelebHelper and returns
 * the result typed as ICelebHelper. Code that depends on the interface thereby gets that helper. A
 * fresh provider lookup takes place on every get() call.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.api_helper.CelebHelper;
import com.bf.babymarker.network_platform.api_helper.ICelebHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCelebHelperFactory implements Factory<ICelebHelper> {
  private final Provider<CelebHelper> apiHelperProvider;

  public NetworkModule_ProvideCelebHelperFactory(Provider<CelebHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ICelebHelper get() {
    return provideCelebHelper(apiHelperProvider.get());
  }

  public static NetworkModule_ProvideCelebHelperFactory create(
      Provider<CelebHelper> apiHelperProvider) {
    return new NetworkModule_ProvideCelebHelperFactory(apiHelperProvider);
  }

  public static ICelebHelper provideCelebHelper(CelebHelper apiHelper) {
    // The module is reached through its single INSTANCE; a null from it throws rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCelebHelper(apiHelper));
  }
}
