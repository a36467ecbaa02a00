/*
 * Inflates its dialog layout and exposes nine required child views as typed fields. Both inflate
 * overloads pass the new root to bind, which looks up each view in a fixed order and builds the
 * binding only when all of them are found. The constructor is private, so inside this class bind
 * is the only place an instance is made. A missing view ends binding with an exception naming its
 * resource id, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

/**
 * Binding of layout dialog_free_play_introduction.xml.
 */
public final class DialogFreePlayIntroductionBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView closeImageView;
    @NonNull
    public final AppCompatImageView topDescriptionImageView;
    @NonNull
    public final AppCompatTextView topDescriptionTextView;
    @NonNull
    public final AppCompatImageView middleDescriptionImageView;
    @NonNull
    public final AppCompatTextView middleDescriptionTextView;
    @NonNull
    public final AppCompatImageView bottomDescriptionImageView;
    @NonNull
    public final AppCompatTextView bottomDescriptionTextView;
    @NonNull
    public final NorbevexActionButton letsGoButton;
    @NonNull
    public final FullScreenProgress fullScreeLoaderView;

    /**
     * Called only from bind, after every lookup has returned non-null, so each field holds a real
     * view.
     */
    private DialogFreePlayIntroductionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeImageView,
            @NonNull AppCompatImageView topDescriptionImageView,
            @NonNull AppCompatTextView topDescriptionTextView,
            @NonNull AppCompatImageView middleDescriptionImageView,
            @NonNull AppCompatTextView middleDescriptionTextView,
            @NonNull AppCompatImageView bottomDescriptionImageView,
            @NonNull AppCompatTextView bottomDescriptionTextView,
            @NonNull NorbevexActionButton letsGoButton,
            @NonNull FullScreenProgress fullScreeLoaderView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.topDescriptionImageView = topDescriptionImageView;
        this.topDescriptionTextView = topDescriptionTextView;
        this.middleDescriptionImageView = middleDescriptionImageView;
        this.middleDescriptionTextView = middleDescriptionTextView;
        this.bottomDescriptionImageView = bottomDescriptionImageView;
        this.bottomDescriptionTextView = bottomDescriptionTextView;
        this.letsGoButton = letsGoButton;
        this.fullScreeLoaderView = fullScreeLoaderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFreePlayIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; without a parent the inflater builds no
        // layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFreePlayIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, which bind
        // needs; the parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.dialog_free_play_introduction, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and that case needs a non-null parent
            // because addView is called on it directly.
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogFreePlayIntroductionBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so it still holds the last id tried after a
        // break.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below; reaching
        // the return at the block's end means every view was found.
        missingId: {
            // Setting id before each lookup keeps it equal to the view being sought; for example,
            // if topDescriptionImageView is absent, the break leaves id as
            // R.id.topDescriptionImageView and no later lookup runs.
            id = R.id.closeImageView;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when none has the id; a match is cast to the declared type, so a view
            // of another class fails with ClassCastException.
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.topDescriptionImageView;
            AppCompatImageView topDescriptionImageView = ViewBindings.findChildViewById(rootView, id);
            if (topDescriptionImageView == null) {
                break missingId;
            }

            id = R.id.topDescriptionTextView;
            AppCompatTextView topDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (topDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.middleDescriptionImageView;
            AppCompatImageView middleDescriptionImageView = ViewBindings.findChildViewById(rootView, id);
            if (middleDescriptionImageView == null) {
                break missingId;
            }

            id = R.id.middleDescriptionTextView;
            AppCompatTextView middleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (middleDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.bottomDescriptionImageView;
            AppCompatImageView bottomDescriptionImageView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDescriptionImageView == null) {
                break missingId;
            }

            id = R.id.bottomDescriptionTextView;
            AppCompatTextView bottomDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.letsGoButton;
            NorbevexActionButton letsGoButton = ViewBindings.findChildViewById(rootView, id);
            if (letsGoButton == null) {
                break missingId;
            }

            id = R.id.fullScreeLoaderView;
            FullScreenProgress fullScreeLoaderView = ViewBindings.findChildViewById(rootView, id);
            if (fullScreeLoaderView == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type fails here with
            // ClassCastException rather than the missing-view error.
            return new DialogFreePlayIntroductionBinding((ConstraintLayout) rootView, closeImageView, topDescriptionImageView, topDescriptionTextView, middleDescriptionImageView, middleDescriptionTextView, bottomDescriptionImageView, bottomDescriptionTextView, letsGoButton, fullScreeLoaderView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message, and throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The error surfaces as NullPointerException, so code that wants to handle a missing view
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
