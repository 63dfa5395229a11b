/*
 * Supplies the Moshi instance that RetrofitModule builds from a KotlinJsonAdapterFactory. It sits
 * between the adapter factory and the Moshi converter factory in the chain that ends in Retrofit
 * and ApiService.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RetrofitModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider;

  public RetrofitModule_ProvideMoshiFactory(
      Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider) {
    this.kotlinJsonAdapterFactoryProvider = kotlinJsonAdapterFactoryProvider;
  }

  @Override
  public Moshi get() {
    // The adapter factory is requested from its provider on every call, then handed to the module.
    return provideMoshi(kotlinJsonAdapterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideMoshiFactory create(
      javax.inject.Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider) {
    // Converts a javax provider to Dagger's Provider type.
    return new RetrofitModule_ProvideMoshiFactory(Providers.asDaggerProvider(kotlinJsonAdapterFactoryProvider));
  }

  public static RetrofitModule_ProvideMoshiFactory create(
      Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider) {
    return new RetrofitModule_ProvideMoshiFactory(kotlinJsonAdapterFactoryProvider);
  }

  public static Moshi provideMoshi(KotlinJsonAdapterFactory kotlinJsonAdapterFactory) {
    // Rejects a null Moshi from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideMoshi(kotlinJsonAdapterFactory));
  }
}
