package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; every field is set once in the constructor and never
 * reassigned, so a binding always refers to the same view tree.
 */
public final class OutlineTextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView prizeImage;

    @NonNull
    public final ImageView ticketImage;

    @NonNull
    public final OutlineTextView timesWon;

    /**
     * Parameter order differs from field order, so callers must pass rootView third, not first.
     */
    public OutlineTextPairBinding(
            @NonNull ImageView prizeImage,
            @NonNull ImageView ticketImage,
            @NonNull ConstraintLayout rootView,
            @NonNull OutlineTextView timesWon
    ) {
        this.rootView = rootView;
        this.prizeImage = prizeImage;
        this.ticketImage = ticketImage;
        this.timesWon = timesWon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
