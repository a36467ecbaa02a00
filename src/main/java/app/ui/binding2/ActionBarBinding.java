/*
 * Holds typed references to the five views of a bar layout: a ConstraintLayout root, a back
 * button, a title, a pressable action view and that view's label. There is no inflate or bind, so
 * the caller must find each view and pass it to the constructor. getRoot hands back the root for
 * attaching to a window or parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

public final class ActionBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ButtonPressableView actionButton;
    @NonNull
    public final AppCompatTextView actionLabel;
    public ActionBarBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final ImageButton backButton,
             @NonNull final AppCompatTextView titleText,
             @NonNull final ButtonPressableView actionButton,
             @NonNull final AppCompatTextView actionLabel) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.actionLabel = actionLabel;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor, widened to View as the
     * ViewBinding interface requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
