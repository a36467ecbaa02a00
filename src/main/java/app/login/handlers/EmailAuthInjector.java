/*
 * Declares the no-argument inject call that BaseViewModelFragment makes once on attach.
 */
package app.login.handlers;

public interface EmailAuthInjector {
  void inject();
}
