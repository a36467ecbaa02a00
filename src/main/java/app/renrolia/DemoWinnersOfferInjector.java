package app.renrolia;

/**
 * Injection entry point for the winners offer dialog.
 */
public interface DemoWinnersOfferInjector {
  /** Injects the dependencies */
  void inject();
}
