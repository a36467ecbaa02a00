/*
 * Groups the views of a ConstraintLayout screen: one pressable button, a close image button and
 * three outline text views, with the root exposed through ViewBinding's getRoot. This class has no
 * lookup method, so a caller must find each view itself and pass it to the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonOutlineTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView button;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final OutlineTextView textView;

    @NonNull
    public final OutlineTextView textView2;

    @NonNull
    public final OutlineTextView textView3;

    /**
     * textView, textView2 and textView3 share one type. Passing them in the wrong order still
     * compiles but stores the wrong view in each field.
     */
    public ButtonOutlineTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ButtonPressableView button,
            @NonNull AppCompatImageButton closeButton,
            @NonNull OutlineTextView textView,
            @NonNull OutlineTextView textView2,
            @NonNull OutlineTextView textView3
    ) {
        this.rootView = rootView;
        this.button = button;
        this.closeButton = closeButton;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
