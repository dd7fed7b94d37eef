/*
 * Routes the concrete GenderHelper from its provider through NetworkModule.provideGenderHelper and
 * returns it as IGenderHelper. Consumers that only know the interface therefore receive that
 * helper. Nothing is stored here, so each get() call goes back to the provider.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.api_helper.GenderHelper;
import com.bf.babymarker.network_platform.api_helper.IGenderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGenderHelperFactory implements Factory<IGenderHelper> {
  private final Provider<GenderHelper> apiHelperProvider;

  public NetworkModule_ProvideGenderHelperFactory(Provider<GenderHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public IGenderHelper get() {
    return provideGenderHelper(apiHelperProvider.get());
  }

  public static NetworkModule_ProvideGenderHelperFactory create(
      Provider<GenderHelper> apiHelperProvider) {
    return new NetworkModule_ProvideGenderHelperFactory(apiHelperProvider);
  }

  public static IGenderHelper provideGenderHelper(GenderHelper apiHelper) {
    // The module is used through its single INSTANCE, and if the module method returns null the
    // call throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGenderHelper(apiHelper));
  }
}
