/*
 * Supplies the ApiService made by NetworkModule.provideBabyRetrofit; each get() call invokes that
 * method once more.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBabyRetrofitFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideBabyRetrofit();
  }

  public static NetworkModule_ProvideBabyRetrofitFactory create() {
    // One shared factory serves every create() call because the factory holds no fields.
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideBabyRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBabyRetrofit());
  }

  /**
   * The JVM initialises this holder on the first read of INSTANCE, which gives the single factory
   * lazily.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideBabyRetrofitFactory INSTANCE = new NetworkModule_ProvideBabyRetrofitFactory();
  }
}
