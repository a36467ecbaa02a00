/*
 * No-argument injection hook WelcomeDeliveryDialogBase calls through its generated component.
 */
package app.ui.dialogs;

public interface DeliveryInjector {
    void injectDelivery();
}
