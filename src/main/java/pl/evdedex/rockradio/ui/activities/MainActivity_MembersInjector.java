/*
 * Fills three fields of a MainActivity: an AppPreferences, an AdsService and a
 * GemiusEventAudienceManager. Each dependency comes from its own Provider, held in a final field.
 * injectMembers asks each provider for an instance and hands it to a static inject method, which
 * assigns the activity's field directly, so those fields must be reachable from this package. The
 * two create overloads differ only in the kind of Provider they accept.
 */
package pl.evdedex.rockradio.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pl.evdedex.rockradio.infrastructure.AppPreferences;
import pl.evdedex.rockradio.infrastructure.analytics.GemiusEventAudienceManager;
import pl.evdedex.rockradio.infrastructure.services.ads.AdsService;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AdsService> adsServiceProvider;

  private final Provider<GemiusEventAudienceManager> gemiusEventAudienceManagerProvider;

  public MainActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<AdsService> adsServiceProvider,
      Provider<GemiusEventAudienceManager> gemiusEventAudienceManagerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.gemiusEventAudienceManagerProvider = gemiusEventAudienceManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppPreferences> appPreferencesProvider, Provider<AdsService> adsServiceProvider,
      Provider<GemiusEventAudienceManager> gemiusEventAudienceManagerProvider) {
    return new MainActivity_MembersInjector(appPreferencesProvider, adsServiceProvider, gemiusEventAudienceManagerProvider);
  }

  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<AdsService> adsServiceProvider,
      javax.inject.Provider<GemiusEventAudienceManager> gemiusEventAudienceManagerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both overloads end
    // in the same constructor.
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(adsServiceProvider), Providers.asDaggerProvider(gemiusEventAudienceManagerProvider));
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Whether each get() returns a new or a shared instance depends on the provider's binding; the
    // three fields are set in this order, and each assignment replaces any earlier value.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAdsService(instance, adsServiceProvider.get());
    injectGemiusEventAudienceManager(instance, gemiusEventAudienceManagerProvider.get());
  }

  public static void injectAppPreferences(MainActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAdsService(MainActivity instance, AdsService adsService) {
    instance.adsService = adsService;
  }

  public static void injectGemiusEventAudienceManager(MainActivity instance,
      GemiusEventAudienceManager gemiusEventAudienceManager) {
    instance.gemiusEventAudienceManager = gemiusEventAudienceManager;
  }
}
