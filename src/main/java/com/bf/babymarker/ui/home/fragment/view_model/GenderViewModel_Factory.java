/*
 * Creates GenderViewModel objects for Dagger by pulling a NetworkRepository from the held provider
 * and giving it to the constructor via newInstance. The create method puts a provider inside a new
 * factory.
 */
package com.bf.babymarker.ui.home.fragment.view_model;

import com.bf.babymarker.network_platform.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenderViewModel_Factory implements Factory<GenderViewModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  public GenderViewModel_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GenderViewModel get() {
    // The provider is consulted on every call, so each get constructs a new GenderViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static GenderViewModel_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new GenderViewModel_Factory(repositoryProvider);
  }

  public static GenderViewModel newInstance(NetworkRepository repository) {
    return new GenderViewModel(repository);
  }
}
