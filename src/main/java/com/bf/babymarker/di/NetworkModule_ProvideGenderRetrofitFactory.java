/*
 * Supplies the ApiService that NetworkModule.provideGenderRetrofit returns, calling it anew each
 * time get() runs.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGenderRetrofitFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideGenderRetrofit();
  }

  public static NetworkModule_ProvideGenderRetrofitFactory create() {
    // Because the factory has no fields, one shared instance is returned by every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideGenderRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGenderRetrofit());
  }

  /**
   * Initialisation of the holder waits until INSTANCE is first read, so the single factory appears
   * only when needed.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideGenderRetrofitFactory INSTANCE = new NetworkModule_ProvideGenderRetrofitFactory();
  }
}
