/*
 * Single injection contract for App; the root component SingletonC implements it, so its graph
 * supplies injectApp.
 */
package pl.evdedex.rockradio;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
