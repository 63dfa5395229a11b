/*
 * Builds HistoryViewModel instances from a ChannelsRepository supplied by a Provider. get() pulls
 * a repository from the provider on every call and passes it to newInstance, which only invokes
 * the constructor. newInstance can also be called directly by a caller that already holds a
 * repository.
 */
package pl.evdedex.rockradio.ui.viewModels;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pl.evdedex.rockradio.infrastructure.repositories.ChannelsRepository;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<ChannelsRepository> channelsRepositoryProvider;

  public HistoryViewModel_Factory(Provider<ChannelsRepository> channelsRepositoryProvider) {
    this.channelsRepositoryProvider = channelsRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    return newInstance(channelsRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(
      javax.inject.Provider<ChannelsRepository> channelsRepositoryProvider) {
    // Wraps the javax.inject provider so it matches the field's Dagger Provider type.
    return new HistoryViewModel_Factory(Providers.asDaggerProvider(channelsRepositoryProvider));
  }

  public static HistoryViewModel_Factory create(
      Provider<ChannelsRepository> channelsRepositoryProvider) {
    return new HistoryViewModel_Factory(channelsRepositoryProvider);
  }

  public static HistoryViewModel newInstance(ChannelsRepository channelsRepository) {
    return new HistoryViewModel(channelsRepository);
  }
}
