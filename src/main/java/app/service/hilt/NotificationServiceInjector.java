/*
 * Declares the hook that HiltNotificationService uses to inject a NotificationService.
 */
package app.service.hilt;

import com.synorio.norbevex.service.NotificationService;

public interface NotificationServiceInjector {
    void inject(NotificationService service);
}
