/*
 * Supplies KotlinJsonAdapterFactory, which RetrofitModule creates with no inputs. Because it has
 * no dependencies, one shared factory object serves every caller of create.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideKotlinJsonAdapterFactoryFactory implements Factory<KotlinJsonAdapterFactory> {
  @Override
  public KotlinJsonAdapterFactory get() {
    // Asks the module again on each call; only the factory object is shared, not its product.
    return provideKotlinJsonAdapterFactory();
  }

  public static RetrofitModule_ProvideKotlinJsonAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KotlinJsonAdapterFactory provideKotlinJsonAdapterFactory() {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideKotlinJsonAdapterFactory());
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is built lazily the first time
   * create is called.
   */
  private static final class InstanceHolder {
    static final RetrofitModule_ProvideKotlinJsonAdapterFactoryFactory INSTANCE = new RetrofitModule_ProvideKotlinJsonAdapterFactoryFactory();
  }
}
