/*
 * Holds direct references to a ConstraintLayout root, the button background view inside it and the
 * ctaText label, and returns the root through getRoot as the ViewBinding contract asks. No inflate
 * or bind method exists here, so the caller must find these views itself and pass them to the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding6 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final NorbevexActionButtonBackground background;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ctaText;

    /**
     * The constructor does no lookup or check; it stores the views as given.
     */
    public ActionButtonBinding6(@NonNull ConstraintLayout root,
                                 @NonNull NorbevexActionButtonBackground background,
                                 @NonNull androidx.appcompat.widget.AppCompatTextView ctaText,
                                 @NonNull AppCompatTextView label2,
                                 @NonNull AppCompatTextView label3) {
        this.root = root;
        this.background = background;
        this.ctaText = ctaText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
