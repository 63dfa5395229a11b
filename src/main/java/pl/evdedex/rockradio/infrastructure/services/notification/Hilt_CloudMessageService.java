/*
 * Injects the messaging service through Hilt when it is created, before FirebaseMessagingService's
 * own onCreate runs. componentManager() builds one ServiceComponentManager per instance on first
 * use, generatedComponent() reads the component from it, and inject() hands this instance to that
 * component once.
 */
package pl.evdedex.rockradio.infrastructure.services.notification;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for CloudMessageService: injects it in onCreate, before the
 * service's own setup.
 */
public abstract class Hilt_CloudMessageService extends com.google.firebase.messaging.FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that reads it as non-null without taking the lock also sees a fully
   * built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second call to inject() does nothing.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Runs first so the fields are already set when the superclass's onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null test, made inside the lock, keeps two threads that both saw null from
        // building two managers.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CloudMessageService_GeneratedInjector) generatedComponent()).injectCloudMessageService(UnsafeCasts.<CloudMessageService>unsafeCast(this));
    }
  }
}
