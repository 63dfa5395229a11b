/*
 * Supplies ApiService by passing a Retrofit taken from the held provider to RetrofitModule. It
 * sits at the end of a chain in which Retrofit depends on the OkHttp and Moshi converter
 * factories.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pl.evdedex.rockradio.data.api.ApiService;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Every call asks the Retrofit provider again and lets the module create the service from it.
    return provideApiService(retrofitProvider.get());
  }

  public static RetrofitModule_ProvideApiServiceFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts a javax provider to Dagger's Provider type.
    return new RetrofitModule_ProvideApiServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static RetrofitModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    // A null service from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideApiService(retrofit));
  }
}
