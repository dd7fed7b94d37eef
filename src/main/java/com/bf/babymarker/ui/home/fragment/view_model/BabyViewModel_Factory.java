/*
 * Produces BabyViewModel objects for Dagger by pulling a NetworkRepository from the stored
 * provider and passing it to the constructor. The create method wraps a provider in a factory, and
 * get reuses newInstance.
 */
package com.bf.babymarker.ui.home.fragment.view_model;

import com.bf.babymarker.network_platform.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyViewModel_Factory implements Factory<BabyViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public BabyViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public BabyViewModel get() {
    // Each call asks the provider again, so every get returns a new BabyViewModel.
    return newInstance(networkRepositoryProvider.get());
  }

  public static BabyViewModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new BabyViewModel_Factory(networkRepositoryProvider);
  }

  public static BabyViewModel newInstance(NetworkRepository networkRepository) {
    return new BabyViewModel(networkRepository);
  }
}
