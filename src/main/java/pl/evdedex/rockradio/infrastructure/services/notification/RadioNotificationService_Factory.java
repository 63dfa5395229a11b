/*
 * Produces RadioNotificationService objects from a Context and a NotificationManager supplied
 * through providers, with the same layout as the Firebase notification factory beside it. Each
 * get() pulls both values and builds a fresh service through newInstance.
 */
package pl.evdedex.rockradio.infrastructure.services.notification;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RadioNotificationService_Factory implements Factory<RadioNotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public RadioNotificationService_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public RadioNotificationService get() {
    // No instance is cached, so repeated calls give distinct services that share the same Context
    // and NotificationManager if the providers return the same objects.
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }

  public static RadioNotificationService_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NotificationManager> notificationManagerProvider) {
    // Both javax.inject providers are wrapped, so the constructor only ever receives Dagger
    // providers.
    return new RadioNotificationService_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(notificationManagerProvider));
  }

  public static RadioNotificationService_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new RadioNotificationService_Factory(contextProvider, notificationManagerProvider);
  }

  public static RadioNotificationService newInstance(Context context,
      NotificationManager notificationManager) {
    return new RadioNotificationService(context, notificationManager);
  }
}
