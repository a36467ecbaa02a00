package lazy;

/** A value made on the first get() and handed out the same from then on. */
public interface LazyValue<T> {
    T get();
}
