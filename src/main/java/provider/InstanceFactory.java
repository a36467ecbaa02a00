/*
 * A provider whose every get returns the object given at construction.
 */
package provider;

import lazy.LazyValue;

public final class InstanceFactory<T> implements TypedProvider<T>, LazyValue<T> {

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
