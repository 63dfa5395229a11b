/*
 * Supplies the OkHttpClient that RetrofitModule builds with no inputs, through a single shared
 * factory object.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // The module is asked again on every call.
    return provideOkHttp();
  }

  public static RetrofitModule_ProvideOkHttpFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttp() {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideOkHttp());
  }

  /**
   * INSTANCE is created lazily when the holder class is first touched by create.
   */
  private static final class InstanceHolder {
    static final RetrofitModule_ProvideOkHttpFactory INSTANCE = new RetrofitModule_ProvideOkHttpFactory();
  }
}
