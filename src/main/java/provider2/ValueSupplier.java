package provider2;

/**
 * A supplier of a value.
 */
public interface ValueSupplier<T> {

  /**
   * Gets the instance.
   */
  T get();
}
