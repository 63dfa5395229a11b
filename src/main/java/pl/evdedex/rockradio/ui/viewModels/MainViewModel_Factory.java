/*
 * Builds MainViewModel instances from four dependencies, each behind its own Provider: an Android
 * Context, an AdsService, a ChannelsRepository and a PodcastRepository. On every call, get() asks
 * all four providers for values in that order. It forwards them to newInstance, which calls the
 * MainViewModel constructor with the same argument order. The static create overloads differ only
 * in whether they take javax.inject or Dagger providers.
 */
package pl.evdedex.rockradio.ui.viewModels;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pl.evdedex.rockradio.infrastructure.repositories.ChannelsRepository;
import pl.evdedex.rockradio.infrastructure.repositories.PodcastRepository;
import pl.evdedex.rockradio.infrastructure.services.ads.AdsService;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AdsService> adsServiceProvider;

  private final Provider<ChannelsRepository> channelsRepositoryProvider;

  private final Provider<PodcastRepository> podcastRepositoryProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<AdsService> adsServiceProvider,
      Provider<ChannelsRepository> channelsRepositoryProvider,
      Provider<PodcastRepository> podcastRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.channelsRepositoryProvider = channelsRepositoryProvider;
    this.podcastRepositoryProvider = podcastRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so two get() calls produce two separate MainViewModel objects. The
    // dependencies inside them may still be shared if their providers return the same instance.
    return newInstance(contextProvider.get(), adsServiceProvider.get(), channelsRepositoryProvider.get(), podcastRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AdsService> adsServiceProvider,
      javax.inject.Provider<ChannelsRepository> channelsRepositoryProvider,
      javax.inject.Provider<PodcastRepository> podcastRepositoryProvider) {
    // Every javax.inject provider is wrapped with Providers.asDaggerProvider, so it fits the
    // constructor's parameter types.
    return new MainViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(adsServiceProvider), Providers.asDaggerProvider(channelsRepositoryProvider), Providers.asDaggerProvider(podcastRepositoryProvider));
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AdsService> adsServiceProvider,
      Provider<ChannelsRepository> channelsRepositoryProvider,
      Provider<PodcastRepository> podcastRepositoryProvider) {
    return new MainViewModel_Factory(contextProvider, adsServiceProvider, channelsRepositoryProvider, podcastRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build a view model without any
   * provider.
   */
  public static MainViewModel newInstance(Context context, AdsService adsService,
      ChannelsRepository channelsRepository, PodcastRepository podcastRepository) {
    return new MainViewModel(context, adsService, channelsRepository, podcastRepository);
  }
}
