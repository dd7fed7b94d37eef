/*
 * Presents the concrete BabyHelper from its provider as IBabyHelper by passing it through
 * NetworkModule.provideBabyHelper. Interface users are thereby given that helper. No result is
 * cached, so each get() call consults the provider again.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.api_helper.BabyHelper;
import com.bf.babymarker.network_platform.api_helper.IBabyHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBabyHelperFactory implements Factory<IBabyHelper> {
  private final Provider<BabyHelper> apiHelperProvider;

  public NetworkModule_ProvideBabyHelperFactory(Provider<BabyHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public IBabyHelper get() {
    return provideBabyHelper(apiHelperProvider.get());
  }

  public static NetworkModule_ProvideBabyHelperFactory create(
      Provider<BabyHelper> apiHelperProvider) {
    return new NetworkModule_ProvideBabyHelperFactory(apiHelperProvider);
  }

  public static IBabyHelper provideBabyHelper(BabyHelper apiHelper) {
    // The module is reached through its single INSTANCE, and a null return throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBabyHelper(apiHelper));
  }
}
