/*
 * Supplies an AudioManager to Dagger: get() takes a Context from the held provider and passes it
 * to AndroidModule's provideAudioManager through the static null check below. Nothing is cached
 * here, so each get() asks the module again.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  /**
   * Read on each get(), not at construction, so a Context is fetched only when an AudioManager is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAudioManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    return provideAudioManager(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider; the overload below takes a Dagger provider
   * as it is.
   */
  public static AndroidModule_ProvideAudioManagerFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAudioManagerFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvideAudioManagerFactory create(
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAudioManagerFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null AudioManager.
   */
  public static AudioManager provideAudioManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AndroidModule.INSTANCE.provideAudioManager(context));
  }
}
