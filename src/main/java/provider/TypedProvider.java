/*
 * Typed subinterface of DependencyModule that adds no methods.
 */
package provider;

import app.di.DependencyModule;

public interface TypedProvider<T> extends DependencyModule<T> {
}
