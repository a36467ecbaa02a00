/*
 * Deprecated contract for a module that both initializes and registers.
 */
package app.glide2;

@Deprecated
public interface GlideModule extends ModuleInitializer, ModuleRegistrar {
}
