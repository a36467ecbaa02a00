package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view; it exposes no child views.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    public EmptyStateBinding(@NonNull final ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the only view this binding holds.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
