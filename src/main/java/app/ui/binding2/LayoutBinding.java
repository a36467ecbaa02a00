/*
 * Holds the already-found views of one layout: a constraint-layout root, an image button and a
 * text view. getRoot exposes the root so callers can attach the whole layout through the
 * ViewBinding interface.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageButton imageButton;
    @NonNull
    public final AppCompatTextView textView;

    public LayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageButton imageButton,
            @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.imageButton = imageButton;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returning the constraint layout means the whole layout is attached wherever the
        // binding's root is used.
        return this.rootLayout;
    }
}
