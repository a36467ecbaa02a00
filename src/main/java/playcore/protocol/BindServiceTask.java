/*
 * Runs a continuation once the service is available, starting the binding on first use. The
 * manager's service, bound flag and pendingTasks are shared with the connection and unbind tasks.
 * While bound is set, work waits in pendingTasks; when a service is present without a bind in
 * progress, the continuation runs at once.
 */
package playcore.protocol;

import android.os.IInterface;

import com.google.android.play.core.internal.aq_2;

import java.util.ArrayList;

import task.TaskCompletion;

public final class BindServiceTask extends TaskRunnable {
    public final ServiceManager manager;
    public final TaskRunnable continuation;

    public BindServiceTask(ServiceManager serviceManager, TaskCompletion<?> taskCompletion, TaskRunnable taskRunnable) {
        super(taskCompletion);
        this.manager = serviceManager;
        this.continuation = taskRunnable;
    }

    @Override
    public final void execute() {
        ServiceManager serviceManager = this.manager;
        IInterface iInterface = serviceManager.service;
        ArrayList arrayList = serviceManager.pendingTasks;
        TaskRunnable taskRunnable = this.continuation;
        PlayLogger logger = serviceManager.logger;
        if (iInterface != null || serviceManager.bound) {
            if (serviceManager.bound) {
                logger.log("Waiting to bind to the service.", 4, new Object[0]);
                arrayList.add(taskRunnable);
                return;
            }
            taskRunnable.run();
            return;
        }
        logger.log("Initiate binding to the service.", 4, new Object[0]);
        // The continuation is queued before binding, so a failed bind below also fails it through
        // its callback.
        arrayList.add(taskRunnable);
        serviceManager.connection = new ServiceConnectionImpl(serviceManager);
        serviceManager.bound = true;
        // bound is set before this call so that any task run after this one queues instead of
        // binding again; flag 1 is Context.BIND_AUTO_CREATE.
        if (!serviceManager.context.bindService(serviceManager.intent, serviceManager.connection, 1)) {
            logger.log("Failed to bind to the service.", 4, new Object[0]);
            serviceManager.bound = false;
            for (int i = 0; i < arrayList.size(); i++) {
                TaskCompletion callback = ((TaskRunnable) arrayList.get(i)).callback;
                // Queued tasks without a callback are dropped silently when the list is cleared.
                if (callback != null) {
                    callback.setException(new aq_2());
                }
            }
            arrayList.clear();
        }
    }

}
