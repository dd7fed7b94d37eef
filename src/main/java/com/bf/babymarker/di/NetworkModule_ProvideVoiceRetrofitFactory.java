/*
 * Supplies the ApiService built by NetworkModule.provideVoiceRetrofit, and that method runs again
 * each time get() is called.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideVoiceRetrofitFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideVoiceRetrofit();
  }

  public static NetworkModule_ProvideVoiceRetrofitFactory create() {
    // With no fields to vary, a single shared factory is returned by every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideVoiceRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVoiceRetrofit());
  }

  /**
   * This holder is initialised only when INSTANCE is first read, so the shared factory is created
   * on first use.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideVoiceRetrofitFactory INSTANCE = new NetworkModule_ProvideVoiceRetrofitFactory();
  }
}
