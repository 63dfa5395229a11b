/*
 * Supplies the NotificationManager produced by AndroidModule from a Context. The flow is the held
 * Context provider, then the module's shared instance, then a non-null check. Both create
 * overloads end in the same constructor.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideNotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Reads the Context fresh on every call before delegating.
    return provideNotificationManager(contextProvider.get());
  }

  public static AndroidModule_ProvideNotificationManagerFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // The javax provider is adapted so the single constructor can accept it.
    return new AndroidModule_ProvideNotificationManagerFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvideNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideNotificationManagerFactory(contextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    // Throws NullPointerException if the module returns null, so injected code always gets a
    // manager.
    return Preconditions.checkNotNullFromProvides(AndroidModule.INSTANCE.provideNotificationManager(context));
  }
}
