/*
 * Turns the concrete BabyAlignHelper from its provider into the IBabyAlignHelper interface by
 * passing it through NetworkModule.provideBabyAlignHelper. Code that asks for the interface
 * therefore receives that helper. A new provider lookup happens on each get() call.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.api_helper.BabyAlignHelper;
import com.bf.babymarker.network_platform.api_helper.IBabyAlignHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBabyAlignHelperFactory implements Factory<IBabyAlignHelper> {
  private final Provider<BabyAlignHelper> apiHelperProvider;

  public NetworkModule_ProvideBabyAlignHelperFactory(Provider<BabyAlignHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public IBabyAlignHelper get() {
    return provideBabyAlignHelper(apiHelperProvider.get());
  }

  public static NetworkModule_ProvideBabyAlignHelperFactory create(
      Provider<BabyAlignHelper> apiHelperProvider) {
    return new NetworkModule_ProvideBabyAlignHelperFactory(apiHelperProvider);
  }

  public static IBabyAlignHelper provideBabyAlignHelper(BabyAlignHelper apiHelper) {
    // The module is used through its single INSTANCE; if the method returns null, the call throws
    // instead of handing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBabyAlignHelper(apiHelper));
  }
}
