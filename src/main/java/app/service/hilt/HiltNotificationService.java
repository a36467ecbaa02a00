/*
 * Injects the notification service from a Hilt service component built off the application's
 * component. onCreate requests the component, casts it to NotificationServiceInjector and injects
 * before the superclass's onCreate runs.
 */
package app.service.hilt;

import com.synorio.norbevex.service.NotificationService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentEntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltNotificationService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile Object component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the service component and returns it.
    @Override
    public final Object generatedComponent() {
        // The application must implement GeneratedComponentManager with a
        // ServiceComponentBuilderEntryPoint component, or the casts throw ClassCastException.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The service component is built from the application's component.
                    component = ((ServiceComponentEntryPoints.ServiceComponentBuilderEntryPoint) ((GeneratedComponentManager<?>) getApplication()).generatedComponent())
                            .serviceComponentBuilder().build();
                }
            }
        }
        return component;
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to one call, made before super.onCreate so fields are set
        // first.
        if (!injected) {
            injected = true;
            ((NotificationServiceInjector) generatedComponent()).inject((NotificationService) this);
        }
        super.onCreate();
    }
}
