/*
 * Abstract module type combining BaseModule's initialize hook with the register hook.
 */
package app.glide2;

public abstract class LibraryModule extends BaseModule implements ModuleRegistrar {
}
