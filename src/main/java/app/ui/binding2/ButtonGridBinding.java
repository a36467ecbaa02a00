/*
 * Holds typed references to one layout's views under a LinearLayout root: four AppCompatButton
 * fields, two FrameLayout containers and two ImageView icons. The constructor copies each argument
 * into a public final field, and getRoot hands back the root, so callers reach child views through
 * the fields without repeated lookups.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final AppCompatButton fourthButton;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * The four buttons share one type, as do the two containers and the two icons, so the compiler
     * accepts them in any order among themselves; the argument order alone decides which view
     * lands in which field.
     */
    public ButtonGridBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton firstButton,
            @NonNull FrameLayout firstContainer,
            @NonNull AppCompatButton secondButton,
            @NonNull FrameLayout secondContainer,
            @NonNull AppCompatButton thirdButton,
            @NonNull AppCompatButton fourthButton,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.firstContainer = firstContainer;
        this.secondButton = secondButton;
        this.secondContainer = secondContainer;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
