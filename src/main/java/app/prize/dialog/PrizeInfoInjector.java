/*
 * Implemented by the generated component; invoked once on first dialog attach.
 */
package app.prize.dialog;

public interface PrizeInfoInjector {
    void injectPrizeInfoDialog();
}
