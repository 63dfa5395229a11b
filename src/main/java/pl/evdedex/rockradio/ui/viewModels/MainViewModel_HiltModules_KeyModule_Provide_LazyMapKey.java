/*
 * Carries MainViewModel's fully qualified name as the lazy class key for KeyModule.
 */
package pl.evdedex.rockradio.ui.viewModels;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType = null;

  public static String lazyClassKeyName = "pl.evdedex.rockradio.ui.viewModels.MainViewModel";
}
