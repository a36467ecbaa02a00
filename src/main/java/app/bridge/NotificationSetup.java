/*
 * Answers the app setup callback by asking the notification service to fetch its token.
 */
package app.bridge;

import com.synorio.norbevex.service.NotificationService;

import setup.AppSetupCallback;

public final class NotificationSetup implements AppSetupCallback {

    @Override
    public void initialize() {
        NotificationService.Companion.fetchToken();
    }
}
