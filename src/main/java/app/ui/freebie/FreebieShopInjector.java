package app.ui.freebie;

/**
 * Injection entry point for the freebie shop fragment.
 */
public interface FreebieShopInjector {
  /** Injects the dependencies */
  void inject();
}
