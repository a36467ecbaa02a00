/*
 * Declares the inject call BaseBindingDialog makes once on first attach.
 */
package dialog;

public interface DialogInjector {
  void inject();
}
