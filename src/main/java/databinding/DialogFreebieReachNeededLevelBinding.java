/*
 * Binds the dialog_freebie_reach_needed_level layout to its root ConstraintLayout plus one
 * ImageView and one text view. Inflate builds the tree and passes the root to bind. Bind requires
 * both views to exist and otherwise throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Binding for dialog_freebie_reach_needed_level: freebieReachNeededLevelCloseImage, freebieReachNeededLevelText.
 */
public final class DialogFreebieReachNeededLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView freebieReachNeededLevelCloseImage;

    @NonNull
    public final AppCompatTextView freebieReachNeededLevelText;

    /**
     * Stores the two views unchecked; bind is what guarantees they are non-null.
     */
    public DialogFreebieReachNeededLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView freebieReachNeededLevelCloseImage,
            @NonNull AppCompatTextView freebieReachNeededLevelText) {
        this.rootView = rootView;
        this.freebieReachNeededLevelCloseImage = freebieReachNeededLevelCloseImage;
        this.freebieReachNeededLevelText = freebieReachNeededLevelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFreebieReachNeededLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFreebieReachNeededLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true, so
        // bind always receives the layout's own root; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_freebie_reach_needed_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFreebieReachNeededLevelBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the throw below can name it.
        int id;
        missingId: {
            // The image is looked up first, so if both views are missing the error names
            // freebieReachNeededLevelCloseImage.
            id = R.id.freebieReachNeededLevelCloseImage;
            ImageView freebieReachNeededLevelCloseImage = ViewBindings.findChildViewById(rootView, id);
            if (freebieReachNeededLevelCloseImage == null) {
                break missingId;
            }

            id = R.id.freebieReachNeededLevelText;
            AppCompatTextView freebieReachNeededLevelText = ViewBindings.findChildViewById(rootView, id);
            if (freebieReachNeededLevelText == null) {
                break missingId;
            }

            // Throws ClassCastException instead if the root is not a ConstraintLayout.
            return new DialogFreebieReachNeededLevelBinding((ConstraintLayout) rootView, freebieReachNeededLevelCloseImage, freebieReachNeededLevelText);
        }
        // getResourceName expands the integer id to a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
