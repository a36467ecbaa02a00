/*
 * Inflates and binds an overlay layout: a ConstraintLayout root with a background image, play and
 * close buttons, a nested controls container, two labels between two divider views, a progress
 * view, outlined title and subtitle, a constraint Group and a scrim view. inflate produces the
 * tree and passes it to bind. bind looks up the thirteen children in a fixed order and either
 * returns a complete binding or throws, naming the first missing id. Callers get fields typed to
 * each view's class, so no casts are needed when driving the overlay.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class GameOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from the view with id backgroundImage, not from an id matching this field's name.
     * Renaming either side must keep that pairing in bind.
     */
    @NonNull
    public final ImageView personalOfferBackgroundImage;
    @NonNull
    public final ButtonPressableView playButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    /**
     * A ConstraintLayout nested inside the root. It is found by id like any other child, so it
     * must be a descendant of the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout controlsContainer;
    /**
     * Typed as plain View, like bottomDivider and scrim, so only the base View API is available
     * without a cast. Any view class at this id passes the lookup.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView primaryLabel;
    @NonNull
    public final AppCompatTextView secondaryLabel;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final FullScreenProgress loadingView;
    @NonNull
    public final OutlineTextView titleText;
    @NonNull
    public final OutlineTextView subtitleText;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references. It
     * is found by id like a normal child.
     */
    @NonNull
    public final Group infoGroup;
    @NonNull
    public final View scrim;
    public GameOverlayBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final ImageView personalOfferBackgroundImage,
             @NonNull final ButtonPressableView playButton,
             @NonNull final AppCompatImageButton closeButton,
             @NonNull final ConstraintLayout controlsContainer,
             @NonNull final View topDivider,
             @NonNull final AppCompatTextView primaryLabel,
             @NonNull final AppCompatTextView secondaryLabel,
             @NonNull final View bottomDivider,
             @NonNull final FullScreenProgress loadingView,
             @NonNull final OutlineTextView titleText,
             @NonNull final OutlineTextView subtitleText,
             @NonNull final Group infoGroup,
             @NonNull final View scrim) {
        this.rootLayout = rootLayout;
        this.personalOfferBackgroundImage = personalOfferBackgroundImage;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.controlsContainer = controlsContainer;
        this.topDivider = topDivider;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.bottomDivider = bottomDivider;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoGroup = infoGroup;
        this.scrim = scrim;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * No-parent form: the root is inflated without parent layout params and is not attached.
     */
    @NonNull
    public static GameOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false, so inflate returns the inflated root itself rather than
        // the parent. The optional addView below then does the attaching.
        View root = inflater.inflate(R.layout.game_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameOverlayBinding bind(@NonNull View rootView) {
        // Kept outside the block so the failing id survives a break.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // only the first absent one is named.
            id = R.id.backgroundImage;
            ImageView personalOfferBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (personalOfferBackgroundImage == null) {
                break missingId;
            }

            id = R.id.playButton;
            ButtonPressableView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.controlsContainer;
            ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.primaryLabel;
            AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = R.id.secondaryLabel;
            AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FullScreenProgress loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.titleText;
            OutlineTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            OutlineTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            // The declared type Group makes findChildViewById's generic cast check the result. A
            // view of another class at this id throws ClassCastException here rather than reaching
            // the null check.
            Group infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.scrim;
            View scrim = ViewBindings.findChildViewById(rootView, id);
            if (scrim == null) {
                break missingId;
            }

            // Fourteen arguments in constructor order. Several share a type: three View (two
            // dividers and the scrim), two AppCompatTextView and two OutlineTextView. An order
            // mistake among them compiles silently.
            return new GameOverlayBinding((ConstraintLayout) rootView, personalOfferBackgroundImage, playButton, closeButton, controlsContainer, topDivider, primaryLabel, secondaryLabel, bottomDivider, loadingView, titleText, subtitleText, infoGroup, scrim);
        }
        // Example: if infoGroup is missing, every earlier lookup succeeded, id equals
        // R.id.infoGroup, and that resource's full name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
