/*
 * Exposes the concrete ArtHelper from its provider as the IArtHelper interface by routing it
 * through NetworkModule.provideArtHelper. Callers can then depend only on the interface. Each
 * get() call draws from the provider again.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.api_helper.ArtHelper;
import com.bf.babymarker.network_platform.api_helper.IArtHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideArtHelperFactory implements Factory<IArtHelper> {
  private final Provider<ArtHelper> apiHelperProvider;

  public NetworkModule_ProvideArtHelperFactory(Provider<ArtHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public IArtHelper get() {
    return provideArtHelper(apiHelperProvider.get());
  }

  public static NetworkModule_ProvideArtHelperFactory create(
      Provider<ArtHelper> apiHelperProvider) {
    return new NetworkModule_ProvideArtHelperFactory(apiHelperProvider);
  }

  public static IArtHelper provideArtHelper(ArtHelper apiHelper) {
    // The module is reached through its single INSTANCE, so this factory keeps no module field; a
    // null result throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideArtHelper(apiHelper));
  }
}
