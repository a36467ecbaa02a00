/*
 * Groups the root ConstraintLayout of a leave-queue-to-store dialog with its title, description
 * and two action buttons, one for play and one for quit. Callers create it by passing views they
 * have already looked up.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class DialogLeaveQueueToStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dialogLeaveQueueToStoreDescription;

    @NonNull
    public final ButtonPressableView dialogLeaveQueueToStorePlayAction;

    @NonNull
    public final ButtonPressableView dialogLeaveQueueToStoreQuitAction;

    @NonNull
    public final AppCompatTextView dialogLeaveQueueToStoreTitle;


    /**
     * The two ButtonPressableView parameters come play first, quit second. Swapping them compiles
     * and wires each action to the other button, and the two text views carry the same risk.
     */
    public DialogLeaveQueueToStoreBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dialogLeaveQueueToStoreDescription, @NonNull ButtonPressableView dialogLeaveQueueToStorePlayAction, @NonNull ButtonPressableView dialogLeaveQueueToStoreQuitAction, @NonNull AppCompatTextView dialogLeaveQueueToStoreTitle) {
        this.rootView = rootView;
        this.dialogLeaveQueueToStoreDescription = dialogLeaveQueueToStoreDescription;
        this.dialogLeaveQueueToStorePlayAction = dialogLeaveQueueToStorePlayAction;
        this.dialogLeaveQueueToStoreQuitAction = dialogLeaveQueueToStoreQuitAction;
        this.dialogLeaveQueueToStoreTitle = dialogLeaveQueueToStoreTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
