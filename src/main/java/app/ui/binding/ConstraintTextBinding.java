/*
 * Binding for a ConstraintLayout holding an image button and three text views; bind resolves each
 * child by ID and builds the binding only when all four exist.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageButton actionButton, @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookups run actionButton, footerText, subtitleText, titleText and stop at the first miss;
     * with footerText and titleText both absent, only footerText is reported.
     */
    @NonNull
    public static ConstraintTextBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break out of the labelled block, it names
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.actionButton;
            AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups, so a wrong root
            // type surfaces once every child was found.
            return new ConstraintTextBinding((ConstraintLayout) rootView, actionButton, titleText, subtitleText, footerText);
        }
        // getResourceName gives the package:type/entry form of the ID, which is appended to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
