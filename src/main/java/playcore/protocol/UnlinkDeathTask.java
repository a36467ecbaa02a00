/*
 * Handles a disconnect by unlinking the manager's death recipient from the service binder, then
 * clearing service and bound so the next BindServiceTask binds again.
 */
package playcore.protocol;

public final class UnlinkDeathTask extends TaskRunnable {
    public final ServiceConnectionImpl connection;

    public UnlinkDeathTask(ServiceConnectionImpl serviceConnectionImpl) {
        this.connection = serviceConnectionImpl;
    }

    @Override
    public final void execute() {
        ServiceConnectionImpl serviceConnectionImpl = this.connection;
        ServiceManager serviceManager = serviceConnectionImpl.manager;
        serviceManager.logger.log("unlinkToDeath", 4, new Object[0]);
        // Needs a non-null service; otherwise run swallows the NullPointerException, since this
        // task has no callback.
        serviceManager.service.asBinder().unlinkToDeath(serviceManager.deathRecipient, 0);
        ServiceManager serviceManager2 = serviceConnectionImpl.manager;
        serviceManager2.service = null;
        serviceManager2.bound = false;
    }
}
