/*
 * Routes a failed task's exception by the type code given at construction: code 0 wraps it in a UI
 * error result for a result consumer, and any other code passes it to the remote config manager's
 * handler.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import app.result.UiResult;
import results.ResultConsumer;

public final class FailureListener implements OnFailureListener {
    // selects which handler receives the failure
    public final int type;
    /**
     * Cast only inside onFailure to the handler type chosen by type, so a mismatched pair throws
     * ClassCastException then, not at construction.
     */
    public final Object target;

    public FailureListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((ResultConsumer) target).accept(new UiResult.Error(exception));
                return;
            default:
                RemoteConfigManager.b((RemoteConfigManager) target, exception);
                return;
        }
    }
}
