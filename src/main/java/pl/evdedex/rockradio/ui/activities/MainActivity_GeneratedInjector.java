/*
 * Declares the method a component calls to fill a MainActivity's fields.
 */
package pl.evdedex.rockradio.ui.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
