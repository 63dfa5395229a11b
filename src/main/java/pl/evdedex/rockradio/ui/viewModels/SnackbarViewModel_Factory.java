/*
 * Builds SnackbarViewModel instances from a SnackbarManager supplied by a Provider. get() fetches
 * a manager from the provider on every call and passes it to newInstance, which only calls the
 * constructor. Each get() therefore returns a new view model, even when the provider hands back a
 * shared manager.
 */
package pl.evdedex.rockradio.ui.viewModels;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pl.evdedex.rockradio.infrastructure.snackbar.SnackbarManager;

public final class SnackbarViewModel_Factory implements Factory<SnackbarViewModel> {
  private final Provider<SnackbarManager> snackbarManagerProvider;

  public SnackbarViewModel_Factory(Provider<SnackbarManager> snackbarManagerProvider) {
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  @Override
  public SnackbarViewModel get() {
    return newInstance(snackbarManagerProvider.get());
  }

  public static SnackbarViewModel_Factory create(
      javax.inject.Provider<SnackbarManager> snackbarManagerProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider to match the field's type.
    return new SnackbarViewModel_Factory(Providers.asDaggerProvider(snackbarManagerProvider));
  }

  public static SnackbarViewModel_Factory create(
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new SnackbarViewModel_Factory(snackbarManagerProvider);
  }

  public static SnackbarViewModel newInstance(SnackbarManager snackbarManager) {
    return new SnackbarViewModel(snackbarManager);
  }
}
