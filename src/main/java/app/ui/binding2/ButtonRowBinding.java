/*
 * Holds typed references to a ConstraintLayout row with a ButtonPressableView, an ImageButton and
 * two OutlineTextView texts; the constructor stores them in public final fields, and getRoot
 * returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView primaryButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final OutlineTextView titleText;

    @NonNull
    public final OutlineTextView messageText;

    /**
     * titleText and messageText share the OutlineTextView type, so swapping those two arguments
     * compiles and silently exchanges the fields.
     */
    public ButtonRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPressableView primaryButton,
            @NonNull ImageButton closeButton,
            @NonNull OutlineTextView titleText,
            @NonNull OutlineTextView messageText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
