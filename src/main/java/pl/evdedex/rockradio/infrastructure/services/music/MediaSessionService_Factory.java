/*
 * Supplies MediaSessionService objects built from a Context taken from a provider, in the same
 * shape as the other factories in this package.
 */
package pl.evdedex.rockradio.infrastructure.services.music;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MediaSessionService_Factory implements Factory<MediaSessionService> {
  private final Provider<Context> contextProvider;

  public MediaSessionService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSessionService get() {
    // Nothing is cached here, so each call constructs a new MediaSessionService around whatever
    // Context the provider returns.
    return newInstance(contextProvider.get());
  }

  public static MediaSessionService_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new MediaSessionService_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MediaSessionService_Factory create(Provider<Context> contextProvider) {
    return new MediaSessionService_Factory(contextProvider);
  }

  /**
   * Lets callers build the service straight from a Context without going through a provider.
   */
  public static MediaSessionService newInstance(Context context) {
    return new MediaSessionService(context);
  }
}
