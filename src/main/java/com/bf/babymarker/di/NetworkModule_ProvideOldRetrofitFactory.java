/*
 * Supplies the ApiService from NetworkModule.provideOldRetrofit and runs that method again on
 * every get() call.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideOldRetrofitFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideOldRetrofit();
  }

  public static NetworkModule_ProvideOldRetrofitFactory create() {
    // A stateless factory needs only one instance, so every create() call returns the shared one.
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideOldRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOldRetrofit());
  }

  /**
   * The holder is initialised on the first read of INSTANCE, so the shared factory is created
   * lazily.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideOldRetrofitFactory INSTANCE = new NetworkModule_ProvideOldRetrofitFactory();
  }
}
