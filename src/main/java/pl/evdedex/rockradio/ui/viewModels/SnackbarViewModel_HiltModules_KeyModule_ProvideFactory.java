/*
 * Supplies KeyModule's constant true entry for SnackbarViewModel through one shared factory.
 * create() returns the instance kept in InstanceHolder, which is built when that holder class is
 * first loaded. get() boxes the result of provide().
 */
package pl.evdedex.rockradio.ui.viewModels;

import dagger.internal.Factory;

public final class SnackbarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SnackbarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SnackbarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SnackbarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnackbarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
