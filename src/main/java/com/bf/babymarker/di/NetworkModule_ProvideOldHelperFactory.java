/*
 * Passes the concrete OldHelper from its provider through NetworkModule.provideOldHelper and
 * returns it as IOldHelper. Any code asking for the interface therefore gets that helper. Each
 * get() call makes a fresh request to the provider.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.api_helper.IOldHelper;
import com.bf.babymarker.network_platform.api_helper.OldHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOldHelperFactory implements Factory<IOldHelper> {
  private final Provider<OldHelper> apiHelperProvider;

  public NetworkModule_ProvideOldHelperFactory(Provider<OldHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public IOldHelper get() {
    return provideOldHelper(apiHelperProvider.get());
  }

  public static NetworkModule_ProvideOldHelperFactory create(
      Provider<OldHelper> apiHelperProvider) {
    return new NetworkModule_ProvideOldHelperFactory(apiHelperProvider);
  }

  public static IOldHelper provideOldHelper(OldHelper apiHelper) {
    // The module is reached through its single INSTANCE; a null return throws instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOldHelper(apiHelper));
  }
}
