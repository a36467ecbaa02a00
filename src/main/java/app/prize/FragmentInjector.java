/*
 * Declares the injection call the prize fragment's component must provide.
 */
package app.prize;

public interface FragmentInjector {
  void injectFragment();
}
