/*
 * Supplies the ConnectivityManager that AndroidModule derives from a Context. get pulls a Context
 * from the held provider, asks the module's singleton instance for the manager, and rejects a null
 * result.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context provider is queried on every call; any caching depends on how that provider was
    // built.
    return provideConnectivityManager(contextProvider.get());
  }

  public static AndroidModule_ProvideConnectivityManagerFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax provider in Dagger's Provider type.
    return new AndroidModule_ProvideConnectivityManagerFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvideConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    // A null return from the module throws NullPointerException instead of being passed on to the
    // object that receives it.
    return Preconditions.checkNotNullFromProvides(AndroidModule.INSTANCE.provideConnectivityManager(context));
  }
}
