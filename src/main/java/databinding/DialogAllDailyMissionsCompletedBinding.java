/*
 * Gives typed access to the six child views of dialog_all_daily_missions_completed, whose root is
 * a ConstraintLayout. The constructor is private, so callers go through inflate or bind. inflate
 * builds the view tree, and bind looks up the background, the image, the two outlined texts, the
 * main action button and the close button, in that order. If any of them is absent, bind throws a
 * NullPointerException naming the first missing ID and no binding is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for dialog_all_daily_missions_completed: the all-daily-missions-completed dialog.
 */
public final class DialogAllDailyMissionsCompletedBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogCompletedDailyMissionsBackground;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogCompletedDailyMissionsImage;

    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView dialogCompletedDailyMissionsFirstText;

    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView dialogCompletedDailyMissionsSecondText;

    @NonNull
    public final com.synorio.norbevex.apputils.views.ButtonPressableView dialogCompletedDailyMissionsMainAction;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton dialogCompletedDailyMissionsCloseImage;

    /**
     * Private, so bind is the only way to build an instance; it stores the references without
     * checking them.
     */
    private DialogAllDailyMissionsCompletedBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView dialogCompletedDailyMissionsBackground, @NonNull androidx.appcompat.widget.AppCompatImageView dialogCompletedDailyMissionsImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView dialogCompletedDailyMissionsFirstText, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView dialogCompletedDailyMissionsSecondText, @NonNull com.synorio.norbevex.apputils.views.ButtonPressableView dialogCompletedDailyMissionsMainAction, @NonNull androidx.appcompat.widget.AppCompatImageButton dialogCompletedDailyMissionsCloseImage) {
        this.rootView = rootView;
        this.dialogCompletedDailyMissionsBackground = dialogCompletedDailyMissionsBackground;
        this.dialogCompletedDailyMissionsImage = dialogCompletedDailyMissionsImage;
        this.dialogCompletedDailyMissionsFirstText = dialogCompletedDailyMissionsFirstText;
        this.dialogCompletedDailyMissionsSecondText = dialogCompletedDailyMissionsSecondText;
        this.dialogCompletedDailyMissionsMainAction = dialogCompletedDailyMissionsMainAction;
        this.dialogCompletedDailyMissionsCloseImage = dialogCompletedDailyMissionsCloseImage;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAllDailyMissionsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root comes back detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAllDailyMissionsCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout root itself. When
        // attachToParent is true, the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_all_daily_missions_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAllDailyMissionsCompletedBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so on a break it still names the view that was not
        // found. If both dialogCompletedDailyMissionsImage and
        // dialogCompletedDailyMissionsCloseImage are absent, the image is checked second and the
        // close button sixth, so the message reports only the image's ID.
        missingId: {
            id = R.id.dialogCompletedDailyMissionsBackground;
            // The generic findChildViewById takes its target type from this variable. A view that
            // has this ID but a different class fails here with ClassCastException rather than
            // yielding null.
            androidx.appcompat.widget.AppCompatImageView dialogCompletedDailyMissionsBackground = ViewBindings.findChildViewById(rootView, id);
            if (dialogCompletedDailyMissionsBackground == null) {
                break missingId;
            }

            id = R.id.dialogCompletedDailyMissionsImage;
            androidx.appcompat.widget.AppCompatImageView dialogCompletedDailyMissionsImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogCompletedDailyMissionsImage == null) {
                break missingId;
            }

            id = R.id.dialogCompletedDailyMissionsFirstText;
            com.synorio.norbevex.apputils.views.OutlineTextView dialogCompletedDailyMissionsFirstText = ViewBindings.findChildViewById(rootView, id);
            if (dialogCompletedDailyMissionsFirstText == null) {
                break missingId;
            }

            id = R.id.dialogCompletedDailyMissionsSecondText;
            com.synorio.norbevex.apputils.views.OutlineTextView dialogCompletedDailyMissionsSecondText = ViewBindings.findChildViewById(rootView, id);
            if (dialogCompletedDailyMissionsSecondText == null) {
                break missingId;
            }

            id = R.id.dialogCompletedDailyMissionsMainAction;
            com.synorio.norbevex.apputils.views.ButtonPressableView dialogCompletedDailyMissionsMainAction = ViewBindings.findChildViewById(rootView, id);
            if (dialogCompletedDailyMissionsMainAction == null) {
                break missingId;
            }

            id = R.id.dialogCompletedDailyMissionsCloseImage;
            androidx.appcompat.widget.AppCompatImageButton dialogCompletedDailyMissionsCloseImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogCompletedDailyMissionsCloseImage == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires the inflated root to be
            // a ConstraintLayout.
            return new DialogAllDailyMissionsCompletedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dialogCompletedDailyMissionsBackground, dialogCompletedDailyMissionsImage, dialogCompletedDailyMissionsFirstText, dialogCompletedDailyMissionsSecondText, dialogCompletedDailyMissionsMainAction, dialogCompletedDailyMissionsCloseImage);
        }
        // Runs only after a break; getResourceName turns the stored numeric ID into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
