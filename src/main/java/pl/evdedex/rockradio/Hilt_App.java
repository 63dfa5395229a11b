/*
 * Holds the app-wide singleton component and uses it to inject App exactly once, at the start of
 * onCreate and before Application.onCreate runs. The component manager builds that component from
 * the supplier. generatedComponent hands the same component to anything that asks for it.
 */
package pl.evdedex.rockradio;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for App: it owns the singleton component and
 * injects App before App.onCreate runs.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier passes this application to ApplicationContextModule, so the component's
   * application context is this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // The manager builds the component on the first request and returns that same one on each
    // later call.
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps a repeated onCreate from injecting App a second time.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
    super.onCreate();
  }
}
