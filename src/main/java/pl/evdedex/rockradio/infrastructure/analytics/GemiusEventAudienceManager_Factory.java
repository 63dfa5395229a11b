/*
 * Supplies GemiusEventAudienceManager instances to Dagger by pulling a Context from the held
 * provider and passing it to the constructor. Callers can build the factory from either a javax or
 * a Dagger provider.
 */
package pl.evdedex.rockradio.infrastructure.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GemiusEventAudienceManager_Factory implements Factory<GemiusEventAudienceManager> {
  private final Provider<Context> contextProvider;

  public GemiusEventAudienceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GemiusEventAudienceManager get() {
    // Each call fetches the Context again and builds a fresh manager; no instance is cached here.
    return newInstance(contextProvider.get());
  }

  public static GemiusEventAudienceManager_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // A javax provider is adapted to Dagger's Provider type so both create overloads lead to the
    // same constructor.
    return new GemiusEventAudienceManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static GemiusEventAudienceManager_Factory create(Provider<Context> contextProvider) {
    return new GemiusEventAudienceManager_Factory(contextProvider);
  }

  public static GemiusEventAudienceManager newInstance(Context context) {
    return new GemiusEventAudienceManager(context);
  }
}
