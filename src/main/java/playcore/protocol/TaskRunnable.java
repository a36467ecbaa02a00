/*
 * Base for posted work: run calls execute and, if execute throws, reports the exception to the
 * optional callback.
 */
package playcore.protocol;

import androidx.annotation.Nullable;

import task.TaskCompletion;

public abstract class TaskRunnable implements Runnable {
    @Nullable
    public final TaskCompletion<?> callback;

    public abstract void execute();

    public TaskRunnable() {
        this.callback = null;
    }

    public TaskRunnable(@Nullable TaskCompletion<?> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompletion<?> callback = this.callback;
            // With no callback the exception is dropped, so run itself never throws an Exception.
            if (callback != null) {
                callback.setException(e);
            }
        }
    }
}
