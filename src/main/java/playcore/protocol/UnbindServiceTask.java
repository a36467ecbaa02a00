/*
 * Tears down a connected binding: only when a service is present does it unbind and reset bound,
 * service and connection. With no service yet, as during a bind in progress, nothing changes.
 */
package playcore.protocol;

public final class UnbindServiceTask extends TaskRunnable {
    public final ServiceManager manager;

    public UnbindServiceTask(ServiceManager serviceManager) {
        this.manager = serviceManager;
    }

    @Override
    public final void execute() {
        ServiceManager serviceManager = this.manager;
        if (serviceManager.service != null) {
            serviceManager.logger.log("Unbind from service.", 4, new Object[0]);
            serviceManager.context.unbindService(serviceManager.connection);
            serviceManager.bound = false;
            serviceManager.service = null;
            serviceManager.connection = null;
        }
    }
}
