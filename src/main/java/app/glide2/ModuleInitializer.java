/*
 * Deprecated contract for a module exposing one no-argument initialize step.
 */
package app.glide2;

@Deprecated
public interface ModuleInitializer {
  void initialize();
}
