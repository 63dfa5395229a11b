/*
 * Sets the one injected field of an existing CloudMessageService, taking its
 * FirebaseNotificationService from a stored provider. injectMembers reads the provider once per
 * call and writes the field through the static setter, which can also be called directly.
 */
package pl.evdedex.rockradio.infrastructure.services.notification;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CloudMessageService_MembersInjector implements MembersInjector<CloudMessageService> {
  private final Provider<FirebaseNotificationService> firebaseNotificationServiceProvider;

  public CloudMessageService_MembersInjector(
      Provider<FirebaseNotificationService> firebaseNotificationServiceProvider) {
    this.firebaseNotificationServiceProvider = firebaseNotificationServiceProvider;
  }

  public static MembersInjector<CloudMessageService> create(
      Provider<FirebaseNotificationService> firebaseNotificationServiceProvider) {
    return new CloudMessageService_MembersInjector(firebaseNotificationServiceProvider);
  }

  public static MembersInjector<CloudMessageService> create(
      javax.inject.Provider<FirebaseNotificationService> firebaseNotificationServiceProvider) {
    // The javax.inject provider is wrapped into Dagger's Provider type, so the stored field has
    // one type whichever overload was used.
    return new CloudMessageService_MembersInjector(Providers.asDaggerProvider(firebaseNotificationServiceProvider));
  }

  @Override
  public void injectMembers(CloudMessageService instance) {
    injectFirebaseNotificationService(instance, firebaseNotificationServiceProvider.get());
  }

  public static void injectFirebaseNotificationService(CloudMessageService instance,
      FirebaseNotificationService firebaseNotificationService) {
    // Writes the field directly, so it must remain visible to this package.
    instance.firebaseNotificationService = firebaseNotificationService;
  }
}
