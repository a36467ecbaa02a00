package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; both fields are final and set only in the constructor.
 */
public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NorbevexActionButton button;

    public ActionButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NorbevexActionButton button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
