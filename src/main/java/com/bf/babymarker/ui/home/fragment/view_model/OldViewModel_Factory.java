/*
 * Produces OldViewModel objects for Dagger by taking a NetworkRepository from the held provider
 * and passing it to the constructor through newInstance. The create method wraps a provider in a
 * new factory.
 */
package com.bf.babymarker.ui.home.fragment.view_model;

import com.bf.babymarker.network_platform.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OldViewModel_Factory implements Factory<OldViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public OldViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public OldViewModel get() {
    // The provider is asked again on each call, so every get gives back a new OldViewModel.
    return newInstance(networkRepositoryProvider.get());
  }

  public static OldViewModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new OldViewModel_Factory(networkRepositoryProvider);
  }

  public static OldViewModel newInstance(NetworkRepository networkRepository) {
    return new OldViewModel(networkRepository);
  }
}
