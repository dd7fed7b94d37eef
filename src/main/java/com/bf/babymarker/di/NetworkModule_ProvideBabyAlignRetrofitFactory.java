/*
 * Supplies the ApiService built by NetworkModule.provideBabyAlignRetrofit, and each get() call
 * runs that method again.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBabyAlignRetrofitFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideBabyAlignRetrofit();
  }

  public static NetworkModule_ProvideBabyAlignRetrofitFactory create() {
    // The stateless factory is shared, so every create() call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideBabyAlignRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBabyAlignRetrofit());
  }

  /**
   * Loading of this nested class waits until INSTANCE is first read, so the shared factory is
   * created lazily.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideBabyAlignRetrofitFactory INSTANCE = new NetworkModule_ProvideBabyAlignRetrofitFactory();
  }
}
