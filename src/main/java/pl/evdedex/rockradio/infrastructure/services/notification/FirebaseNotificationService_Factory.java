/*
 * Creates FirebaseNotificationService objects from two provided dependencies, a Context and a
 * NotificationManager. get() reads both providers on each call and passes the values to
 * newInstance, which calls the constructor. The create overloads differ only in whether the
 * incoming providers need wrapping into Dagger's own type.
 */
package pl.evdedex.rockradio.infrastructure.services.notification;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseNotificationService_Factory implements Factory<FirebaseNotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public FirebaseNotificationService_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public FirebaseNotificationService get() {
    // Context is requested before NotificationManager, and both providers are queried on every
    // call, so every get() yields a separate service object.
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }

  public static FirebaseNotificationService_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NotificationManager> notificationManagerProvider) {
    return new FirebaseNotificationService_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(notificationManagerProvider));
  }

  public static FirebaseNotificationService_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new FirebaseNotificationService_Factory(contextProvider, notificationManagerProvider);
  }

  /**
   * Lets a caller that already holds both values skip the providers; the argument order must match
   * the constructor.
   */
  public static FirebaseNotificationService newInstance(Context context,
      NotificationManager notificationManager) {
    return new FirebaseNotificationService(context, notificationManager);
  }
}
