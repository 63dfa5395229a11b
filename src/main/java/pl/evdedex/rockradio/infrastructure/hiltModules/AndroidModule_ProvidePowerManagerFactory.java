/*
 * Supplies a PowerManager to Dagger: get() takes a Context from the held provider and hands it to
 * AndroidModule's providePowerManager through the static null check below. No instance is kept, so
 * each get() calls the module anew.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  /**
   * Queried on every get(), so the Context is resolved only when a PowerManager is requested.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidePowerManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    return providePowerManager(contextProvider.get());
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider; the next overload uses a
   * Dagger provider directly.
   */
  public static AndroidModule_ProvidePowerManagerFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePowerManagerFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvidePowerManagerFactory create(
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePowerManagerFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null PowerManager.
   */
  public static PowerManager providePowerManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AndroidModule.INSTANCE.providePowerManager(context));
  }
}
