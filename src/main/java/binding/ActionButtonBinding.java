/*
 * Gives typed access to the views of the dialog_demo_winners_offer layout, so callers avoid their
 * own findViewById calls. inflate builds the layout and hands its root to bind. bind looks up each
 * required child by ID in a fixed order and builds the binding only when every lookup succeeds.
 * The first ID that cannot be found stops the process with an exception that names it. getRoot
 * returns the layout's ConstraintLayout root, which is the view a dialog or parent container
 * shows.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

/**
 * Binding for dialog_demo_winners_offer: actionBackground, bodyText, footerFrame, footerText, frame, linearContainer, prizeImageView, progress, subtitleText, titleText.
 */
public final class ActionButtonBinding implements ViewBinding {
    /**
     * Holds the inflated root, cast in bind. It stays private and is reached through getRoot, as
     * ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NorbevexActionButtonBackground actionBackground;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ImageView prizeImageView;

    @NonNull
    public final FullScreenProgress progress;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Expects views that have already been found. bind is the normal way in, because it checks
     * each argument for null before calling this constructor.
     */
    public ActionButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull NorbevexActionButtonBackground actionBackground,
            @NonNull AppCompatTextView bodyText,
            @NonNull FrameLayout footerFrame,
            @NonNull AppCompatTextView footerText,
            @NonNull FrameLayout frame,
            @NonNull LinearLayout linearContainer,
            @NonNull ImageView prizeImageView,
            @NonNull FullScreenProgress progress,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionBackground = actionBackground;
        this.bodyText = bodyText;
        this.footerFrame = footerFrame;
        this.footerText = footerText;
        this.frame = frame;
        this.linearContainer = linearContainer;
        this.prizeImageView = prizeImageView;
        this.progress = progress;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root's XML layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root and not the
        // parent. The root is then added by hand when asked, so bind always receives the same
        // view.
        View root = inflater.inflate(R.layout.dialog_demo_winners_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it therefore names the view that
        // was not found.
        int id;
        // In this labelled block, each failed lookup breaks out to the error path below. One throw
        // site serves all ten views.
        missingId: {
            id = R.id.actionBackground;
            NorbevexActionButtonBackground actionBackground = ViewBindings.findChildViewById(rootView, id);
            if (actionBackground == null) {
                break missingId;
            }

            id = R.id.bodyText;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.footerFrame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.linearContainer;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.prizeImageView;
            ImageView prizeImageView = ViewBindings.findChildViewById(rootView, id);
            if (prizeImageView == null) {
                break missingId;
            }

            id = R.id.progress;
            FullScreenProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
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

            // Reached only when all ten lookups succeeded. The cast expects the layout's root to
            // be a ConstraintLayout and throws ClassCastException if it is not.
            return new ActionButtonBinding((ConstraintLayout) rootView, actionBackground, bodyText, footerFrame, footerText, frame, linearContainer, prizeImageView, progress, subtitleText, titleText);
        }
        // getResourceName turns the int ID into its "package:type/entry" name, so the message
        // shows which view was absent, for example ending in "id/bodyText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
