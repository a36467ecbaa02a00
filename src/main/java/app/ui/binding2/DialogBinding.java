/*
 * Gathers the child views of one layout behind a single object, so callers reach each view through
 * a typed field instead of a lookup. This class has no inflate or bind factory, so whoever builds
 * it must find all seventeen views first and pass them to the public constructor. getRoot then
 * hands back the same ConstraintLayout that came in as rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.dialogs.jalmemex.view.JalmeMexDialogItemView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class DialogBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this package, rootView is public here, so callers can read it
     * directly as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowImageView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final FullScreenProgress fullScreenProgress;

    @NonNull
    public final ImageView header;

    /**
     * The four item fields share one view type, but only the first three have a matching
     * placeholder field; item4 has none.
     */
    @NonNull
    public final JalmeMexDialogItemView item1;

    @NonNull
    public final View item1Placeholder;

    @NonNull
    public final JalmeMexDialogItemView item2;

    @NonNull
    public final View item2Placeholder;

    @NonNull
    public final JalmeMexDialogItemView item3;

    @NonNull
    public final View item3Placeholder;

    @NonNull
    public final JalmeMexDialogItemView item4;

    @NonNull
    public final View timerBackgroundView;

    @NonNull
    public final AppCompatTextView timerTextView;

    /**
     * visibilityGroup and openMoreGroup are ConstraintLayout Group helpers, and a Group passes a
     * visibility change on to the views it references in the layout.
     */
    @NonNull
    public final Group visibilityGroup;

    @NonNull
    public final Group openMoreGroup;

    @NonNull
    public final OutlineTextView openOfferTextView;


    /**
     * Each argument is stored as given without checks; the NonNull annotations are only lint hints
     * and do not stop a null at run time.
     */
    public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrowImageView, @NonNull AppCompatImageButton closeButton, @NonNull FullScreenProgress fullScreenProgress, @NonNull ImageView header, @NonNull JalmeMexDialogItemView item1, @NonNull View item1Placeholder, @NonNull JalmeMexDialogItemView item2, @NonNull View item2Placeholder, @NonNull JalmeMexDialogItemView item3, @NonNull View item3Placeholder, @NonNull JalmeMexDialogItemView item4, @NonNull View timerBackgroundView, @NonNull AppCompatTextView timerTextView, @NonNull Group visibilityGroup, @NonNull Group openMoreGroup, @NonNull OutlineTextView openOfferTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.closeButton = closeButton;
        this.fullScreenProgress = fullScreenProgress;
        this.header = header;
        this.item1 = item1;
        this.item1Placeholder = item1Placeholder;
        this.item2 = item2;
        this.item2Placeholder = item2Placeholder;
        this.item3 = item3;
        this.item3Placeholder = item3Placeholder;
        this.item4 = item4;
        this.timerBackgroundView = timerBackgroundView;
        this.timerTextView = timerTextView;
        this.visibilityGroup = visibilityGroup;
        this.openMoreGroup = openMoreGroup;
        this.openOfferTextView = openOfferTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView typed as View, which meets the ViewBinding contract; callers who need
        // ConstraintLayout methods can use the public field instead.
        return rootView;
    }
}
