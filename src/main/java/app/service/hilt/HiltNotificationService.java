package app.service.hilt;

import com.synorio.norbevex.service.NotificationService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base service that builds its Hilt component lazily and injects the subclass once, before the
 * Firebase service starts.
 */
public abstract class HiltNotificationService extends FirebaseMessagingService implements xr.b_2 {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager and returns its generated component.
    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Injection runs at most once per instance, and before super.onCreate so fields are ready
        // when the platform callbacks begin.
        if (!injected) {
            injected = true;
            ((NotificationServiceInjector) d()).inject((NotificationService) this);
        }
        super.onCreate();
    }
}
