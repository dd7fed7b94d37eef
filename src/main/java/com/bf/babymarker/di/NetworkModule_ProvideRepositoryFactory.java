/*
 * Builds the NetworkRepository for Dagger from seven concrete API helpers, each held behind its
 * own Provider. The constructor and create() only store the providers, so no helper is obtained
 * until get() runs. get() then resolves all seven and passes them to
 * NetworkModule.provideRepository. Nothing is cached, so each get() call builds the repository
 * through the module again.
 */
package com.bf.babymarker.di;

import com.bf.babymarker.network_platform.NetworkRepository;
import com.bf.babymarker.network_platform.api_helper.ArtHelper;
import com.bf.babymarker.network_platform.api_helper.BabyAlignHelper;
import com.bf.babymarker.network_platform.api_helper.BabyHelper;
import com.bf.babymarker.network_platform.api_helper.CelebHelper;
import com.bf.babymarker.network_platform.api_helper.GenderHelper;
import com.bf.babymarker.network_platform.api_helper.OldHelper;
import com.bf.babymarker.network_platform.api_helper.VoiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRepositoryFactory implements Factory<NetworkRepository> {
  /**
   * The seven provider fields follow the parameter order of provideRepository, one per helper.
   */
  private final Provider<BabyHelper> babyHelperProvider;

  private final Provider<BabyAlignHelper> babyAlignHelperProvider;

  private final Provider<OldHelper> oldHelperProvider;

  private final Provider<GenderHelper> genderHelperProvider;

  private final Provider<CelebHelper> celebHelperProvider;

  private final Provider<VoiceHelper> voiceHelperProvider;

  private final Provider<ArtHelper> artHelperProvider;

  /**
   * Only stores the providers; none is queried here, so any helper creation waits until get() is
   * called.
   */
  public NetworkModule_ProvideRepositoryFactory(Provider<BabyHelper> babyHelperProvider,
      Provider<BabyAlignHelper> babyAlignHelperProvider, Provider<OldHelper> oldHelperProvider,
      Provider<GenderHelper> genderHelperProvider, Provider<CelebHelper> celebHelperProvider,
      Provider<VoiceHelper> voiceHelperProvider, Provider<ArtHelper> artHelperProvider) {
    this.babyHelperProvider = babyHelperProvider;
    this.babyAlignHelperProvider = babyAlignHelperProvider;
    this.oldHelperProvider = oldHelperProvider;
    this.genderHelperProvider = genderHelperProvider;
    this.celebHelperProvider = celebHelperProvider;
    this.voiceHelperProvider = voiceHelperProvider;
    this.artHelperProvider = artHelperProvider;
  }

  @Override
  public NetworkRepository get() {
    // Java evaluates the arguments left to right, so babyHelper is obtained first and artHelper
    // last, and a provider that throws stops the ones after it.
    return provideRepository(babyHelperProvider.get(), babyAlignHelperProvider.get(), oldHelperProvider.get(), genderHelperProvider.get(), celebHelperProvider.get(), voiceHelperProvider.get(), artHelperProvider.get());
  }

  public static NetworkModule_ProvideRepositoryFactory create(
      Provider<BabyHelper> babyHelperProvider, Provider<BabyAlignHelper> babyAlignHelperProvider,
      Provider<OldHelper> oldHelperProvider, Provider<GenderHelper> genderHelperProvider,
      Provider<CelebHelper> celebHelperProvider, Provider<VoiceHelper> voiceHelperProvider,
      Provider<ArtHelper> artHelperProvider) {
    // The static creator is equivalent to the constructor and keeps the same provider order.
    return new NetworkModule_ProvideRepositoryFactory(babyHelperProvider, babyAlignHelperProvider, oldHelperProvider, genderHelperProvider, celebHelperProvider, voiceHelperProvider, artHelperProvider);
  }

  /**
   * Callers that already hold built helpers can use this without a factory instance; a null
   * repository from the module throws.
   */
  public static NetworkRepository provideRepository(BabyHelper babyHelper,
      BabyAlignHelper babyAlignHelper, OldHelper oldHelper, GenderHelper genderHelper,
      CelebHelper celebHelper, VoiceHelper voiceHelper, ArtHelper artHelper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRepository(babyHelper, babyAlignHelper, oldHelper, genderHelper, celebHelper, voiceHelper, artHelper));
  }
}
