package app.alvevik;

/**
 * Injector looked up from the component of InjectedAlveVikDialogBase.
 */
public interface AlveVikInjector {
  void injectAlveVikDialog();
}
