/*
 * Pairs a ConstraintLayout root with the OutlineTextView that shows the keys amount; with no
 * inflate or bind here, the caller must find both views and pass them in, and getRoot returns the
 * root it was given.
 */
package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class KeysRewardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OutlineTextView keysAmountTextView;


    public KeysRewardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull OutlineTextView keysAmountTextView) {
        this.rootView = rootView;
        this.keysAmountTextView = keysAmountTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
