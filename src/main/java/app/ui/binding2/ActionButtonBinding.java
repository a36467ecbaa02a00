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
    public final NorbevexActionButton nextButton;

    public ActionButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NorbevexActionButton nextButton
    ) {
        this.rootView = rootView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
