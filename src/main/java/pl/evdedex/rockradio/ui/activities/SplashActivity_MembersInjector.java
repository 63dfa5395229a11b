/*
 * Sets the appPreferences field of a SplashActivity from a Provider of AppPreferences held by this
 * class. injectMembers fetches one instance per call and passes it to the static
 * injectAppPreferences. That method assigns the field directly, so the field must be reachable
 * from this package.
 */
package pl.evdedex.rockradio.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pl.evdedex.rockradio.infrastructure.AppPreferences;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SplashActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new SplashActivity_MembersInjector(appPreferencesProvider);
  }

  public static MembersInjector<SplashActivity> create(
      javax.inject.Provider<AppPreferences> appPreferencesProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider before calling the same
    // constructor as the other overload.
    return new SplashActivity_MembersInjector(Providers.asDaggerProvider(appPreferencesProvider));
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(SplashActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
