/*
 * Carries SnackbarViewModel's fully qualified name as the lazy class key for BindsModule.
 */
package pl.evdedex.rockradio.ui.viewModels;

public final class SnackbarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SnackbarViewModel keepFieldType = null;

  public static String lazyClassKeyName = "pl.evdedex.rockradio.ui.viewModels.SnackbarViewModel";
}
