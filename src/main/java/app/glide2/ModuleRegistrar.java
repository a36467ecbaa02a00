/*
 * Deprecated contract for a module exposing one no-argument register step.
 */
package app.glide2;

@Deprecated
public interface ModuleRegistrar {
  void register();
}
