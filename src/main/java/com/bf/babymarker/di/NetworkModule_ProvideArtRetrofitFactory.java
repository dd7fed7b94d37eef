/*
 * Supplies the ApiService that NetworkModule.provideArtRetrofit builds, and it calls that method
 * on every get() call.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideArtRetrofitFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideArtRetrofit();
  }

  public static NetworkModule_ProvideArtRetrofitFactory create() {
    // The factory has no state, so create() hands out one shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideArtRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideArtRetrofit());
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, which makes the
   * shared instance lazy.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideArtRetrofitFactory INSTANCE = new NetworkModule_ProvideArtRetrofitFactory();
  }
}
