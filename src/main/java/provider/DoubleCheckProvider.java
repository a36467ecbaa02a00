/*
 * Caches the first value that a wrapped DependencyModule produces and returns that value on every
 * later get; it also serves as a LazyValue.
 */
package provider;

import app.di.DependencyModule;
import lazy.LazyValue;

public final class DoubleCheckProvider<T> implements DependencyModule<T>, LazyValue<T> {

    /**
     * A private sentinel is used rather than null, so a provider result of null is still cached,
     * because null differs from UNINITIALIZED.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile DependencyModule<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(DependencyModule<T> provider) {
        this.provider = provider;
    }

    // Wraps the given provider so its value is created only once, unless it is already wrapped.
    @SuppressWarnings("unchecked")
    public static DependencyModule ensureDoubleCheck(TypedProvider provider) {

        return (Object) provider instanceof DoubleCheckProvider ? provider : new DoubleCheckProvider(provider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {

        Object result = this.instance;

        // Double-checked locking: the wrapped provider is asked at most once.
        if (result == UNINITIALIZED) {

            synchronized (this) {

                result = this.instance;

                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    // Because synchronized is reentrant, a provider that calls back into this get
                    // on the same thread may already have stored a value. A different object
                    // throws, while the same object is accepted.
                    Object currentInstance = this.instance;

                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // The provider is released because it is never read again once instance holds
                    // a value. If provider.get throws, instance stays UNINITIALIZED and the next
                    // get retries.
                    this.provider = null;
                }
            }

        }

        return (T) result;
    }
}
