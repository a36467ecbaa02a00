/*
 * Builds a GlideModule from a class name by reflection, using its no-argument constructor, and
 * turns lookup, construction and type failures into unchecked exceptions carrying the cause.
 */
package app.glide2;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {

  public static GlideModule loadModule(String clazz) {
    Class<?> module;
    try {
      module = Class.forName(clazz);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object result;
    try {
      result = module.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      reportInstantiationFailure(module, e);
      // reportInstantiationFailure always throws, so no throw null here is ever reached; each one
      // only ends the catch block for the compiler, keeping result definitely assigned below.
      throw null;
    } catch (IllegalAccessException e) {
      reportInstantiationFailure(module, e);
      throw null;
    } catch (NoSuchMethodException e) {
      reportInstantiationFailure(module, e);
      throw null;
    } catch (InvocationTargetException e) {
      reportInstantiationFailure(module, e);
      throw null;
    }

    // A class that loads and constructs but is not a GlideModule is rejected here, with the
    // instance's toString in the message.
    if (!(result instanceof GlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + result);
    }
    return (GlideModule) result;
  }

  public static void reportInstantiationFailure(Class<?> module, ReflectiveOperationException e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + module, e);
  }

}
