/*
 * Registers SnackbarViewModel with Hilt's view-model maps, using its class as a lazy key.
 * BindsModule puts the instance binding into the map marked HiltViewModelMap. KeyModule adds a
 * constant true entry under the same key to the HiltViewModelMap.KeySet map, marking that the key
 * is present.
 */
package pl.evdedex.rockradio.ui.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SnackbarViewModel_HiltModules {
  private SnackbarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SnackbarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SnackbarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SnackbarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
