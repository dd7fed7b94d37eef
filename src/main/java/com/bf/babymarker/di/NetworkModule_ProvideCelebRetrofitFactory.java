/*
 * Supplies the ApiService produced by NetworkModule.provideCelebRetrofit and calls that method
 * anew on each get() call.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCelebRetrofitFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideCelebRetrofit();
  }

  public static NetworkModule_ProvideCelebRetrofitFactory create() {
    // No state is kept, so a single shared factory answers every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideCelebRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCelebRetrofit());
  }

  /**
   * This nested class is initialised only when INSTANCE is first accessed, so the shared factory
   * is built on demand.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCelebRetrofitFactory INSTANCE = new NetworkModule_ProvideCelebRetrofitFactory();
  }
}
