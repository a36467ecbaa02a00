/*
 * Holds the twelve child views of the holder_bonus_banner layout and its FrameLayout root,
 * resolved once so a holder can set text, images and progress without repeated lookups. inflate
 * builds the layout and passes its root to bind. bind looks up each child by id in a fixed order
 * and builds the holder only when all twelve are found. The first absent id stops the lookups and
 * makes bind throw a NullPointerException naming that id. A layout change that drops or renames
 * one of these views therefore fails at bind time.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Binding for holder_bonus_banner: buttonText, constraint, endImage, levelBadge, levelText, percentText, progressLayout, progressView, rangeText, startImage, subtitleText, titleText.
 */
public final class BonusBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as OutlineTextView: if the layout declares another class under this id, the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final OutlineTextView buttonText;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final ImageView endImage;

    @NonNull
    public final ImageView levelBadge;

    @NonNull
    public final AppCompatTextView levelText;

    @NonNull
    public final AppCompatTextView percentText;

    @NonNull
    public final FrameLayout progressLayout;

    /**
     * Kept as a plain View, so only View methods such as size, visibility and background are
     * available without a cast.
     */
    @NonNull
    public final View progressView;

    @NonNull
    public final AppCompatTextView rangeText;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes views that have already been found; bind is the path that checks each one is present.
     */
    public BonusBannerBinding(@NonNull FrameLayout rootView,
            @NonNull OutlineTextView buttonText,
            @NonNull ConstraintLayout constraint,
            @NonNull ImageView endImage,
            @NonNull ImageView levelBadge,
            @NonNull AppCompatTextView levelText,
            @NonNull AppCompatTextView percentText,
            @NonNull FrameLayout progressLayout,
            @NonNull View progressView,
            @NonNull AppCompatTextView rangeText,
            @NonNull ImageView startImage,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.constraint = constraint;
        this.endImage = endImage;
        this.levelBadge = levelBadge;
        this.levelText = levelText;
        this.percentText = percentText;
        this.progressLayout = progressLayout;
        this.progressView = progressView;
        this.rangeText = rangeText;
        this.startImage = startImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BonusBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BonusBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching the view; attaching happens
        // afterwards only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.holder_bonus_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BonusBannerBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found. For
        // example, if only titleText is absent, the eleven earlier lookups succeed and the message
        // names titleText's id.
        int id;
        missingId: {
            id = R.id.buttonText;
            OutlineTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.endImage;
            ImageView endImage = ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            id = R.id.levelBadge;
            ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
            if (levelBadge == null) {
                break missingId;
            }

            id = R.id.levelText;
            AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.percentText;
            AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            // Looked up as a plain View, so any view class under this id will do.
            id = R.id.progressView;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.rangeText;
            AppCompatTextView rangeText = ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.startImage;
            ImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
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

            // The cast expects a FrameLayout root; any other root type throws ClassCastException
            // here, after all twelve lookups.
            return new BonusBannerBinding((FrameLayout) rootView, buttonText, constraint, endImage, levelBadge, levelText, percentText, progressLayout, progressView, rangeText, startImage, subtitleText, titleText);
        }
        // Reached only through a break. getResourceName gives the package:type/name form of the
        // id, for example text ending in :id/titleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
