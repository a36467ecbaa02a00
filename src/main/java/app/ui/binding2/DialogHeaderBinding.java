/*
 * Holds references to a dialog header: a ConstraintLayout root with a close button, left and right
 * icons and an outlined title. There is no inflate or bind, so callers must locate the four
 * children themselves and pass them to the constructor. getRoot returns the root unchanged.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class DialogHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final OutlineTextView titleText;
    public DialogHeaderBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final AppCompatImageButton closeButton,
             @NonNull final ImageView leftIcon,
             @NonNull final ImageView rightIcon,
             @NonNull final OutlineTextView titleText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    /**
     * Returns the constructor's ConstraintLayout, widened to View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
