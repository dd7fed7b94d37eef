package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.api_helper.IVoiceHelper;
import com.bf.babymarker.network_platform.api_helper.VoiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the concrete VoiceHelper from its provider, passes it through
 * NetworkModule.provideVoiceHelper and returns it as IVoiceHelper. Code that depends on the
 * interface therefore receives that helper. The provider is consulted again on each get() call,
 * since nothing is kept here.
 */
public final class NetworkModule_ProvideVoiceHelperFactory implements Factory<IVoiceHelper> {
  private final Provider<VoiceHelper> apiHelperProvider;

  public NetworkModule_ProvideVoiceHelperFactory(Provider<VoiceHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public IVoiceHelper get() {
    return provideVoiceHelper(apiHelperProvider.get());
  }

  public static NetworkModule_ProvideVoiceHelperFactory create(
      Provider<VoiceHelper> apiHelperProvider) {
    return new NetworkModule_ProvideVoiceHelperFactory(apiHelperProvider);
  }

  public static IVoiceHelper provideVoiceHelper(VoiceHelper apiHelper) {
    // The module is reached through its single INSTANCE, and a null return throws instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVoiceHelper(apiHelper));
  }
}
