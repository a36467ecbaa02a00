/*
 * No-argument injection hook WelcomeVipDialogBase calls through its generated component on attach.
 */
package app.ui.dialogs;

public interface VipDeliveryInjector {
    void injectVipDelivery();
}
