/*
 * Hands out one shared factory that builds SnackbarManager objects with no dependencies.
 */
package pl.evdedex.rockradio.infrastructure.snackbar;

import dagger.internal.Factory;

public final class SnackbarManager_Factory implements Factory<SnackbarManager> {
  @Override
  public SnackbarManager get() {
    return newInstance();
  }

  public static SnackbarManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnackbarManager newInstance() {
    return new SnackbarManager();
  }

  /**
   * The shared factory is built on the first create() call, and class initialization ensures it is
   * built only once.
   */
  private static final class InstanceHolder {
    static final SnackbarManager_Factory INSTANCE = new SnackbarManager_Factory();
  }
}
