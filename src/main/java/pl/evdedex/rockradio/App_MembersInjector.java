/*
 * Fills an App's adsService field from a provider, either through injectMembers or directly
 * through the static helper; the two create overloads differ only in which provider interface they
 * accept.
 */
package pl.evdedex.rockradio;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pl.evdedex.rockradio.infrastructure.services.ads.AdsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AdsService> adsServiceProvider;

  public App_MembersInjector(Provider<AdsService> adsServiceProvider) {
    this.adsServiceProvider = adsServiceProvider;
  }

  public static MembersInjector<App> create(Provider<AdsService> adsServiceProvider) {
    return new App_MembersInjector(adsServiceProvider);
  }

  // The javax provider is wrapped as a Dagger provider so that both overloads build the same
  // injector.
  public static MembersInjector<App> create(javax.inject.Provider<AdsService> adsServiceProvider) {
    return new App_MembersInjector(Providers.asDaggerProvider(adsServiceProvider));
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is asked for a value on each injection.
    injectAdsService(instance, adsServiceProvider.get());
  }

  public static void injectAdsService(App instance, AdsService adsService) {
    // Assigns the field directly, so App must keep adsService visible to this package.
    instance.adsService = adsService;
  }
}
