/*
 * Empty final class with no members, fields or methods to call.
 */
package pl.evdedex.rockradio;

public final class App_ComponentTreeDeps {
}
