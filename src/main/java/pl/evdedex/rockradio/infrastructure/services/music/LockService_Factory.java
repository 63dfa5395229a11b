/*
 * Builds LockService instances from a PowerManager supplied by a provider. Both create overloads
 * end in the same constructor; the javax.inject variant is first wrapped into Dagger's own
 * Provider type.
 */
package pl.evdedex.rockradio.infrastructure.services.music;

import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LockService_Factory implements Factory<LockService> {
  private final Provider<PowerManager> powerManagerProvider;

  public LockService_Factory(Provider<PowerManager> powerManagerProvider) {
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public LockService get() {
    // The provider is asked afresh on every call and nothing is cached here, so each get() returns
    // a new LockService.
    return newInstance(powerManagerProvider.get());
  }

  public static LockService_Factory create(
      javax.inject.Provider<PowerManager> powerManagerProvider) {
    return new LockService_Factory(Providers.asDaggerProvider(powerManagerProvider));
  }

  public static LockService_Factory create(Provider<PowerManager> powerManagerProvider) {
    return new LockService_Factory(powerManagerProvider);
  }

  public static LockService newInstance(PowerManager powerManager) {
    return new LockService(powerManager);
  }
}
