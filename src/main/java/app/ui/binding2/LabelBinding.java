/*
 * Pairs a ConstraintLayout root with its single outlined text view. With only a constructor and
 * getRoot, the caller supplies both views, and getRoot returns the root for attaching.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class LabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final OutlineTextView labelText;
    public LabelBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final OutlineTextView labelText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
