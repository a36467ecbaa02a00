/*
 * Receives the platform's connect and disconnect events for the bind started by BindServiceTask.
 * Each event logs the component and posts follow-up work through the manager instead of changing
 * the manager's state here.
 */
package playcore.protocol;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceManager manager;

    public ServiceConnectionImpl(ServiceManager serviceManager) {
        this.manager = serviceManager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceManager serviceManager = this.manager;
        serviceManager.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", 4, new Object[]{componentName});
        serviceManager.post(new com.google.android.play.core.assetpacks.h_2(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceManager serviceManager = this.manager;
        serviceManager.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", 4, new Object[]{componentName});
        // UnlinkDeathTask detaches the death recipient and clears service and bound.
        serviceManager.post(new UnlinkDeathTask(this));
    }
}
