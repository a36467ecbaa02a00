/*
 * Abstract module type whose only contract is the ModuleInitializer initialize hook.
 */
package app.glide2;

public abstract class BaseModule implements ModuleInitializer {
}
