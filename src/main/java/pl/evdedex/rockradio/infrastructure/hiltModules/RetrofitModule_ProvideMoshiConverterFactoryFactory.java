/*
 * Supplies MoshiConverterFactory by feeding a Moshi from the held provider into RetrofitModule. It
 * links the Moshi factory to the Retrofit client factory.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  private final Provider<Moshi> moshiProvider;

  public RetrofitModule_ProvideMoshiConverterFactoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // Obtains Moshi from the provider each time get is called.
    return provideMoshiConverterFactory(moshiProvider.get());
  }

  public static RetrofitModule_ProvideMoshiConverterFactoryFactory create(
      javax.inject.Provider<Moshi> moshiProvider) {
    // Wraps the javax provider so both overloads share one constructor.
    return new RetrofitModule_ProvideMoshiConverterFactoryFactory(Providers.asDaggerProvider(moshiProvider));
  }

  public static RetrofitModule_ProvideMoshiConverterFactoryFactory create(Provider<Moshi> moshiProvider) {
    return new RetrofitModule_ProvideMoshiConverterFactoryFactory(moshiProvider);
  }

  public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
    // A null converter factory from the module throws NullPointerException instead of reaching
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideMoshiConverterFactory(moshi));
  }
}
