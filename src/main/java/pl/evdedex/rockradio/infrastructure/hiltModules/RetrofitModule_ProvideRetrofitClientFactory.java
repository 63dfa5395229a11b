/*
 * Supplies Retrofit by combining an OkHttpClient and a MoshiConverterFactory, each taken from its
 * own provider, through RetrofitModule. This is where the two upstream chains meet: OkHttp on one
 * side, and the adapter factory, Moshi and converter on the other. The result feeds the ApiService
 * factory.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public RetrofitModule_ProvideRetrofitClientFactory(Provider<OkHttpClient> okHttpProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.okHttpProvider = okHttpProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the OkHttp provider is queried before the
    // converter provider on each call.
    return provideRetrofitClient(okHttpProvider.get(), moshiConverterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitClientFactory create(
      javax.inject.Provider<OkHttpClient> okHttpProvider,
      javax.inject.Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    // Both javax providers are adapted separately before reaching the constructor.
    return new RetrofitModule_ProvideRetrofitClientFactory(Providers.asDaggerProvider(okHttpProvider), Providers.asDaggerProvider(moshiConverterFactoryProvider));
  }

  public static RetrofitModule_ProvideRetrofitClientFactory create(
      Provider<OkHttpClient> okHttpProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofitClientFactory(okHttpProvider, moshiConverterFactoryProvider);
  }

  public static Retrofit provideRetrofitClient(OkHttpClient okHttp,
      MoshiConverterFactory moshiConverterFactory) {
    // The module's result is checked, and a null Retrofit throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofitClient(okHttp, moshiConverterFactory));
  }
}
