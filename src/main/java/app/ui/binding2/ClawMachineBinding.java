/*
 * Inflates and binds a screen layout with a ConstraintLayout root holding a background, a title, a
 * logo, a full-screen progress view, an action button and left and right icon-label pairs. Both
 * inflate overloads end in bind. bind fetches the nine children one by one by id and builds the
 * binding only when every one is found. A missing view surfaces as a NullPointerException carrying
 * its resource name. A view of the wrong type surfaces as a ClassCastException, because
 * findChildViewById casts to whatever type the receiving variable declares.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

public final class ClawMachineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final FullScreenProgress loadingView;
    @NonNull
    public final NorbevexActionButton actionButton;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatTextView leftLabel;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView rightLabel;
    public ClawMachineBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final AppCompatImageView backgroundImage,
             @NonNull final AppCompatTextView titleText,
             @NonNull final AppCompatImageView logoImage,
             @NonNull final FullScreenProgress loadingView,
             @NonNull final NorbevexActionButton actionButton,
             @NonNull final AppCompatImageView leftIcon,
             @NonNull final AppCompatTextView leftLabel,
             @NonNull final AppCompatImageView rightIcon,
             @NonNull final AppCompatTextView rightLabel) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.leftLabel = leftLabel;
        this.rightIcon = rightIcon;
        this.rightLabel = rightLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Convenience form with no parent: the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static ClawMachineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null or addView throws NullPointerException.
     * With false, parent only supplies layout params for the root.
     */
    @NonNull
    public static ClawMachineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.claw_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClawMachineBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id
        // whose lookup failed, which the message below reports.
        int id;
        // Each failed lookup breaks out of this block instead of returning. The block can only be
        // left normally through the return at its end, so falling past it always means some view
        // was missing.
        missingId: {
            id = R.id.backgroundImage;
            // findChildViewById searches the views below rootView and returns null for a root that
            // is not a ViewGroup, so the root's own id never satisfies any of these lookups.
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.logoImage;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FullScreenProgress loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            NorbevexActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.leftLabel;
            AppCompatTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
            if (leftLabel == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.rightLabel;
            AppCompatTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
            if (rightLabel == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Four parameters are
            // AppCompatImageView and three are AppCompatTextView, so a swap among them would still
            // compile.
            return new ClawMachineBinding((ConstraintLayout) rootView, backgroundImage, titleText, logoImage, loadingView, actionButton, leftIcon, leftLabel, rightIcon, rightLabel);
        }
        // Reached only through a break. For example, if logoImage is absent, id still equals
        // R.id.logoImage and the message names that entry. The String shares its name with the
        // block label, which is allowed because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
